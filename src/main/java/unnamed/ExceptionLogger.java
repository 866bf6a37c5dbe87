package unnamed;

import android.util.Log;

/**
 * Logs an exception that was caught and handled, with its stack trace.
 */
public final class ExceptionLogger {
    public static final ExceptionLogger INSTANCE = new ExceptionLogger();
    private static final String TAG = "ExceptionLogger";

    private ExceptionLogger() {
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable == null ? null : throwable.getMessage()), throwable);
    }
}
