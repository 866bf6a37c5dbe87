/*
 * Stand-in for the Alibaba Cloud push SDK's CloudPushService (no registry serves the SDK). Push is not rebuilt:
 * registering fails, as there is no push server, and nothing is delivered.
 */
package com.alibaba.sdk.android.push;

import android.content.Context;

public class CloudPushService {
    public void register(Context context, CommonCallback callback) {
        callback.onFailed("-1", "Alibaba Cloud push is not available");
    }

    public String getDeviceId() {
        return null;
    }
}
