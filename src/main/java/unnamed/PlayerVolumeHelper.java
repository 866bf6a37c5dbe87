/*
 * Exposes one static entry point that takes a player renderer and a target volume.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlaybackException;

public final class PlayerVolumeHelper {

    public static void setVolume(final PlayerRenderer playerRenderer, final float newVolume) throws ExoPlaybackException {

    }
}
