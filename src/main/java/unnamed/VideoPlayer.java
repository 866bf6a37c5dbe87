package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * Plays one video at a time in the container a screen or card gives, and tells its listener about
 * loading, progress and the end. Progress goes out every half second while playing, as percentages
 * of the video (position and buffered part) and in milliseconds.
 */
public class VideoPlayer {

    /** What a screen hears from the player; each screen overrides the callbacks it shows. */
    public interface Listener {
        default void onLoadingChanged(boolean isLoading) {
        }

        default void showProgress(boolean visible) {
        }

        default void onPlayingChanged(boolean isPlaying) {
        }

        default void onSizeChanged(int width, int height) {
        }

        default void onProgressChanged(int currentPosition, int bufferedPosition) {
        }

        default void onPositionChanged(long position) {
        }

        default void onProgress(long positionMs) {
        }

        default void onPlaybackProgress(long progress) {
        }

        default void onPlaybackEnded() {
        }

        default void onEnded() {
        }

        default void resetVideo() {
        }
    }

    private static final long PROGRESS_INTERVAL = 500;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressTick = this::reportProgress;
    private VideoView videoView;
    private MediaPlayer mediaPlayer;
    private Listener listener;
    private VideoPlayerManager.Listener cardListener;
    /** 0 plays once, anything else repeats the video. */
    private int repeatMode;
    private boolean playWhenReady = true;
    private int volume = 100;
    private long startPosition;

    public VideoPlayer(Context context) {
        this.context = context;
    }

    public void configure(int repeatMode, boolean playWhenReady) {
        this.repeatMode = repeatMode;
        this.playWhenReady = playWhenReady;
    }

    public void prepare(int repeatMode, boolean playWhenReady) {
        configure(repeatMode, playWhenReady);
    }

    public void prepare(String url, FrameLayout container, Listener listener) {
        start(url, container, listener, null);
    }

    public void play(String url, FrameLayout container, Listener listener) {
        start(url, container, listener, null);
    }

    /** Plays the video of a listing card, which hears through the cards' own listener. */
    public void attach(String url, FrameLayout container, VideoPlayerManager.Listener cardListener) {
        start(url, container, null, cardListener);
    }

    private void start(String url, FrameLayout container, Listener listener, VideoPlayerManager.Listener cardListener) {
        long requestedStart = startPosition;
        reset();
        startPosition = requestedStart;
        if (url == null || container == null) {
            return;
        }
        this.listener = listener;
        this.cardListener = cardListener;
        videoView = new VideoView(context);
        container.addView(videoView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        notifyLoading(true);
        videoView.setOnPreparedListener(player -> {
            mediaPlayer = player;
            player.setLooping(repeatMode != 0);
            applyVolume();
            notifyLoading(false);
            if (this.listener != null) {
                this.listener.onSizeChanged(player.getVideoWidth(), player.getVideoHeight());
            }
            if (this.cardListener != null) {
                this.cardListener.onTimelineUpdate(player.getDuration(), (int) startPosition);
            }
            if (startPosition > 0) {
                videoView.seekTo((int) startPosition);
            }
            if (playWhenReady) {
                play();
            }
        });
        videoView.setOnCompletionListener(player -> {
            handler.removeCallbacks(progressTick);
            if (this.listener != null) {
                this.listener.onPlayingChanged(false);
                this.listener.onPlaybackEnded();
                this.listener.onEnded();
            }
        });
        videoView.setVideoURI(Uri.parse(url));
    }

    public void setStartPosition(long positionMs) {
        this.startPosition = positionMs;
    }

    public void play() {
        if (videoView != null && mediaPlayer != null && !videoView.isPlaying()) {
            videoView.start();
            if (listener != null) {
                listener.onPlayingChanged(true);
            }
            reportProgress();
        }
    }

    public void resume() {
        play();
    }

    public void pause() {
        handler.removeCallbacks(progressTick);
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
            if (listener != null) {
                listener.onPlayingChanged(false);
            }
        }
    }

    /** Moves to a point given in percent of the video, as progress is reported. */
    public void seekTo(long percent) {
        if (videoView != null && mediaPlayer != null) {
            videoView.seekTo((int) (videoView.getDuration() * Math.max(0, Math.min(100, percent)) / 100));
            reportProgress();
        }
    }

    /** Volume from 0 (mute) to 100. */
    public void setVolume(int percent) {
        volume = Math.max(0, Math.min(100, percent));
        applyVolume();
    }

    public boolean isVolumeOn() {
        return volume > 0;
    }

    public long getCurrentPosition() {
        return videoView == null ? 0 : videoView.getCurrentPosition();
    }

    /** Stops the video and takes it out of its container; the listener hears the reset. */
    public void reset() {
        handler.removeCallbacks(progressTick);
        if (videoView != null) {
            videoView.stopPlayback();
            if (videoView.getParent() instanceof ViewGroup) {
                ((ViewGroup) videoView.getParent()).removeView(videoView);
            }
            if (listener != null) {
                listener.resetVideo();
            }
            if (cardListener != null) {
                cardListener.onPlaybackReset();
            }
        }
        videoView = null;
        mediaPlayer = null;
        startPosition = 0;
    }

    public void release() {
        reset();
        listener = null;
        cardListener = null;
    }

    private void applyVolume() {
        if (mediaPlayer != null) {
            float level = volume / 100f;
            mediaPlayer.setVolume(level, level);
        }
    }

    private void notifyLoading(boolean loading) {
        if (listener != null) {
            listener.onLoadingChanged(loading);
            listener.showProgress(loading);
        }
        if (cardListener != null) {
            cardListener.onLoading(loading);
        }
    }

    private void reportProgress() {
        handler.removeCallbacks(progressTick);
        if (videoView == null) {
            return;
        }
        long position = videoView.getCurrentPosition();
        int duration = videoView.getDuration();
        if (listener != null) {
            int percent = duration > 0 ? (int) (position * 100 / duration) : 0;
            listener.onProgressChanged(percent, videoView.getBufferPercentage());
            listener.onPositionChanged(position);
            listener.onProgress(position);
            listener.onPlaybackProgress(position);
        }
        if (cardListener != null) {
            cardListener.onPlaybackProgress(position);
        }
        if (videoView.isPlaying()) {
            handler.postDelayed(progressTick, PROGRESS_INTERVAL);
        }
    }
}
