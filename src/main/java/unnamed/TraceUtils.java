/*
 * Wraps the platform Trace begin and end calls so they run only when MathUtils.SDK_INT is at least
 * 18, and do nothing below that.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Trace;

/**
 * A utility for calling {@link Trace} methods.
 */
public final class TraceUtils {

  /**
   * @see Trace#beginSection(String)
   */
  public static void beginSectionIfSupported(String sectionName) {
    if (MathUtils.SDK_INT >= 18) {
      beginSection(sectionName);
    }
  }

  /**
   * Calling this directly skips the version check.
   */
  @TargetApi(18)
  public static void beginSection(String sectionName) {
    Trace.beginSection(sectionName);
  }

  /**
   * @see Trace#endSection()
   */
  public static void endSectionIfSupported() {
    if (MathUtils.SDK_INT >= 18) {
      endSection();
    }
  }

  @TargetApi(18)
  public static void endSection() {
    Trace.endSection();
  }
}
