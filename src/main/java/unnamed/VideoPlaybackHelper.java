package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays one hotel story video at a time in the container its card gives, and counts what the
 * story analytics need: plays, pauses, completions and the time spent playing.
 */
public class VideoPlaybackHelper {
    private final Context context;
    private VideoView videoView;
    private MediaPlayer mediaPlayer;
    private VideoPlayerListener listener;
    private int volumePercent = 100;
    private int playCount;
    private int pauseCount;
    private int completedCount;
    private long totalPlayTime;
    private long playStartedAt = -1;
    private boolean looping;
    private boolean useController;

    public VideoPlaybackHelper(Context context) {
        this.context = context;
    }

    /**
     * Player settings in the player's own terms: repeat mode 0 plays once, 1 (one) and 2 (all) loop;
     * useController shows the media controls over the video.
     */
    public void configure(int repeatMode, boolean useController) {
        this.looping = repeatMode != 0;
        this.useController = useController;
    }

    /** Starts the video in the container, replacing any video that is playing. */
    public void playVideo(String url, FrameLayout container, VideoPlayerListener listener) {
        if (url == null || container == null) {
            return;
        }
        detach();
        this.listener = listener;
        videoView = new VideoView(context);
        container.addView(videoView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (useController) {
            videoView.setMediaController(new MediaController(context));
        }
        videoView.setOnPreparedListener(player -> {
            mediaPlayer = player;
            player.setLooping(looping);
            applyVolume();
            startPlayback();
        });
        videoView.setOnCompletionListener(player -> {
            stopClock();
            completedCount++;
            if (this.listener != null) {
                this.listener.onVideoEnded();
            }
        });
        videoView.setVideoURI(Uri.parse(url));
    }

    private void startPlayback() {
        videoView.start();
        playCount++;
        playStartedAt = SystemClock.elapsedRealtime();
    }

    private void stopClock() {
        if (playStartedAt >= 0) {
            totalPlayTime += SystemClock.elapsedRealtime() - playStartedAt;
            playStartedAt = -1;
        }
    }

    public void resumeVideo() {
        if (videoView != null && !videoView.isPlaying()) {
            startPlayback();
        }
    }

    public void pause() {
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
            pauseCount++;
            stopClock();
        }
    }

    /** Volume from 0 (mute) to 100. */
    public void setVolume(int percent) {
        volumePercent = Math.max(0, Math.min(100, percent));
        applyVolume();
    }

    private void applyVolume() {
        if (mediaPlayer != null) {
            float volume = volumePercent / 100f;
            mediaPlayer.setVolume(volume, volume);
        }
    }

    public int getCurrentPosition() {
        return videoView == null ? 0 : videoView.getCurrentPosition();
    }

    public long getTotalPlayTime() {
        return totalPlayTime + (playStartedAt >= 0 ? SystemClock.elapsedRealtime() - playStartedAt : 0);
    }

    public int getPlayCount() {
        return playCount;
    }

    public int getPauseCount() {
        return pauseCount;
    }

    public int getCompletedCount() {
        return completedCount;
    }

    private void detach() {
        stopClock();
        if (videoView != null) {
            videoView.stopPlayback();
            if (videoView.getParent() instanceof ViewGroup) {
                ((ViewGroup) videoView.getParent()).removeView(videoView);
            }
        }
        videoView = null;
        mediaPlayer = null;
    }

    /** Stops the playing video and takes it out of its container; the listener stays. */
    public void stopVideo() {
        detach();
    }

    public void release() {
        detach();
        listener = null;
    }
}
