/*
 * Declares static player-event hooks, one for each event kind, and each takes a listener plus the
 * event's data. Every method body is empty, so calling any of them has no effect: the listener is
 * not invoked and nothing is stored, rethrown or logged.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.source.TrackGroupArray;

public final class PlayerEventDispatcher {
  public static void onLoadingChanged(PlayerEvents.Listener listener, boolean isLoading) {
  }

  public static void onShuffleModeEnabledChanged(
      PlayerEvents.Listener listener, boolean shuffleModeEnabled) {
  }

  public static void onRepeatModeChanged(PlayerEvents.Listener listener, int repeatMode) {
  }

  public static void onPlayerError(PlayerEvents.Listener listener, ExoPlaybackException error) {
  }

  public static void onPlayerStateChanged(
      PlayerEvents.Listener listener, boolean playWhenReady, int playbackState) {
  }

  public static void onPositionDiscontinuity(PlayerEvents.Listener listener, int reason) {
  }

  /**
   * The manifest is typed as Object and, like the other arguments, is ignored.
   */
  public static void onTimelineChanged(
      PlayerEvents.Listener listener, MediaTimeline timeline, Object manifest, int reason) {
  }

  public static void onPlaybackParametersChanged(
      PlayerEvents.Listener listener, PlaybackSpeedParams playbackParameters) {
  }

  public static void onTracksChanged(
      PlayerEvents.Listener listener,
      TrackGroupArray trackGroups,
      TrackSelectionSet trackSelections) {
  }

  public static void onSeekProcessed(PlayerEvents.Listener listener) {
  }
}
