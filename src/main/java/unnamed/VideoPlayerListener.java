package unnamed;

/** Hears from a video player when the video has played to its end. */
public interface VideoPlayerListener {
    void onVideoEnded();
}
