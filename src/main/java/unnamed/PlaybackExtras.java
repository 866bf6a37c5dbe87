/*
 * Casts an untyped object to PlaybackState and returns its extras; other types throw
 * ClassCastException.
 */
package unnamed;

import android.media.session.PlaybackState;
import android.os.Bundle;

public class PlaybackExtras {
  public static Bundle getExtras2(Object playbackState) {
    return ((PlaybackState) playbackState).getExtras();
  }
}
