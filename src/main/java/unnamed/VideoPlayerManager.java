package unnamed;

/** The video player shared by hotel cards in the search listing, and what a card hears from it. */
public final class VideoPlayerManager {
    private VideoPlayerManager() {
    }

    /** A card that shows the shared player: loading, playback progress and reset. */
    public interface Listener {
        void onLoading(boolean visible);

        void onPlaybackReset();

        void onPlaybackProgress(long millis);

        void onTimelineUpdate(int totalDuration, int currentPos);
    }
}
