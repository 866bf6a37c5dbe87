package unnamed;

import android.os.Build;

/** Describes capabilities of the device. */
public interface SdkCapabilities {
  /**
   * O_MR1 is API level 27.
   */
  public static final boolean isAtLeastApi27 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
}
