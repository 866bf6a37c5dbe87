package oyo.consumer.com.baselibrary.util;

import android.util.Log;

/**
 * Debug logging under one tag, or the caller's.
 */
public final class LoggerUtil {

    private static final String TAG = "LoggerUtil";

    private LoggerUtil() {
    }

    public static void log(String message) {
        log(TAG, message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void logThrowable(String message, Throwable throwable) {
        Log.e(TAG, String.valueOf(message), throwable);
    }
}
