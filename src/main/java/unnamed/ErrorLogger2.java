package unnamed;

import android.util.Log;

/**
 * Static error reporting for code that has no ErrorLogger of its own; each call goes to ErrorLogger.
 */
public final class ErrorLogger2 {
    private ErrorLogger2() {
    }

    public static void logException(Throwable error) {
        ErrorLogger.logException(error);
    }

    public static void report(Throwable error) {
        ErrorLogger.logError(error);
    }

    /** Logs the message under the tag, then reports the error. */
    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
        ErrorLogger.logException(error);
    }
}
