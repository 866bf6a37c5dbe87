/*
 * Single-method callback taking two boolean flags when a state changes.
 */
package unnamed;

public interface StateChangeListener2 {
    void onStateChanged(boolean playWhenReady, boolean playbackState);
}
