/*
 * Stand-in for the Tongdun device SDK's LogUtil (no registry serves the SDK): writes an error line to the log.
 */
package cn.tongdun.android.shell.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "LogUtil";

    private LogUtil() {
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
