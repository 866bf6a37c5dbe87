/*
 * Stand-in for the install-attribution and event analytics SDK: it sends nothing; its calls only
 * let the app's code run.
 */
package com.velriro;

import android.content.Context;

public final class VelriRo {

    private VelriRo() {
    }

    public static void setApplicationData(Context context, String referrerString) {
    }

    public static void sendEvent(Context context, String appKey, String event, String session) {
    }
}
