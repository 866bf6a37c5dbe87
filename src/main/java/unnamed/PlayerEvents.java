package unnamed;

/**
 * Events of a media player.
 */
public interface PlayerEvents {

    /** Receives the player's state changes; each event is ignored unless overridden. */
    interface Listener {

        default void onLoadingChanged(boolean isLoading) {
        }

        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        default void onRepeatModeChanged(int repeatMode) {
        }

        default void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        }

        default void onPositionDiscontinuity(int reason) {
        }

        default void onSeekProcessed() {
        }
    }
}
