package unnamed;

/** Hears from a video player: the end of the video, the progress view, the playback position and buffering. */
public interface VideoPlayerListener {
    void onVideoEnded();

    void setProgressVisible(boolean visible);

    void onPlaybackPosition(long position);

    void onBufferProgress(int progress, int duration);
}
