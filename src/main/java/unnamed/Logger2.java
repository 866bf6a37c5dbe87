package unnamed;

import android.util.Log;

/**
 * The app's logging facade. Messages go to the device log; caught exceptions, whichever of the
 * reporting names a caller uses, go to the log and on to {@link CrashReporter} as non-fatals.
 * Callers reach it statically or through INSTANCE, instance, logger or Companion, which are one
 * object.
 */
public final class Logger2 {
    public static final String TAG = "Logger";
    public static final Logger2 INSTANCE = new Logger2();
    public static final Logger2 instance = INSTANCE;
    public static final Logger2 logger = INSTANCE;
    public static final Logger2 Companion = INSTANCE;

    private Logger2() {
    }

    public static void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void log(int level, String tag, String message) {
        logWithLevel(level, tag, message);
    }

    public static void logWithLevel(int level, String tag, String message) {
        Log.println(level >= Log.VERBOSE && level <= Log.ASSERT ? level : Log.INFO, tag, String.valueOf(message));
    }

    public static void breadcrumb(String message) {
        log(message);
    }

    public static void logWithTag(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void logVerbose(String tag, String message) {
        Log.v(tag, String.valueOf(message));
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void logMessage(String message) {
        log(message);
    }

    public static void logError(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void logException(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
        CrashReporter.INSTANCE.logException(throwable);
    }

    public static void log(Throwable throwable) {
        logException(throwable);
    }

    public static void logError(Throwable throwable) {
        logException(throwable);
    }

    public static void logThrowable(Throwable throwable) {
        logException(throwable);
    }

    public static void reportThrowable(Throwable throwable) {
        logException(throwable);
    }

    public static void report(Throwable throwable) {
        logException(throwable);
    }

    public static void recordException(Throwable throwable) {
        logException(throwable);
    }

    public static void d(Throwable throwable) {
        logException(throwable);
    }

    public static void e(Throwable throwable) {
        logException(throwable);
    }

    public static void error(Throwable throwable) {
        logException(throwable);
    }
}
