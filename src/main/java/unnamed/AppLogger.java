package unnamed;

import android.os.Bundle;

/**
 * The app's logger: info and error lines under a tag, and exceptions, which are reported. Info
 * lines are written only in debug builds.
 */
public interface AppLogger {

    /** Whether this is a debug build. */
    Settings settings = new Settings();

    void i(String message, String tag);

    void e(String message, String tag);

    void logException(String message, String tag, Throwable throwable);

    static void logException(Throwable throwable) {
        DebugLogger2.reportThrowable(throwable);
    }

    /** Writes each key and value of the bundle on its own line under the tag. */
    static void logBundle(String tag, Bundle bundle) {
        if (bundle == null) {
            DebugLogger2.logWithTag(tag, "null bundle");
            return;
        }
        for (String key : bundle.keySet()) {
            DebugLogger2.logWithTag(tag, key + " = " + bundle.get(key));
        }
    }

    final class Settings {
        public boolean isDebugMode() {
            return DebugLogger2.DEBUG;
        }
    }

    /** What each logger does unless it does otherwise. */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void i(AppLogger logger, String message, String tag) {
            DebugLogger2.logWithTag(tag, message);
        }

        public static void e(AppLogger logger, String message, String tag) {
            DebugLogger2.errorWithTag(tag, message, null);
        }

        public static void logException(AppLogger logger, String message, String tag, Throwable throwable) {
            DebugLogger2.reportException(tag, message, throwable);
        }
    }
}
