/*
 * Stand-in for the Xiaomi push SDK's MiPushClient (no registry serves the SDK). Push is not rebuilt: the app
 * registers and nothing is delivered.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static final String COMMAND_REGISTER = "register";

    private static String appId;

    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
        MiPushClient.appId = appId;
    }
}
