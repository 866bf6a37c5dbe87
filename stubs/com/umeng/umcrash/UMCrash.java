/*
 * Stand-in for the Umeng crash SDK's UMCrash (no registry serves the SDK). Crash reporting is not rebuilt: the
 * error is written to the log and reported nowhere.
 */
package com.umeng.umcrash;

import android.util.Log;

public class UMCrash {
    private UMCrash() {
    }

    public static void generateCustomLog(Throwable throwable, String type) {
        Log.w("UMCrash", type, throwable);
    }
}
