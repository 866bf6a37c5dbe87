/*
 * Stand-in for the Baidu map SDK's SDKInitializer (no registry serves the SDK). Maps are not rebuilt: there is
 * no engine to start.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static boolean initialized;

    private SDKInitializer() {
    }

    public static void initialize(Context context) {
        initialized = true;
    }
}
