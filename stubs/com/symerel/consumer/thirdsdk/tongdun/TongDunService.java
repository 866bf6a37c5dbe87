/*
 * Stand-in for the app's helper around TongDun's device fingerprint SDK (FMAgent), which no registry
 * serves. The SDK is not rebuilt: init only records the environment, and there is no fingerprint, so the
 * black box that the risk check sends is always empty.
 */
package com.symerel.consumer.thirdsdk.tongdun;

import android.content.Context;

public final class TongDunService {

    private static final TongDunService INSTANCE = new TongDunService();

    private String environment;

    private TongDunService() {
    }

    public static TongDunService getInstance() {
        return INSTANCE;
    }

    public void initFMAgent(Context context, String environment) {
        this.environment = environment;
    }

    public String getEnvironment() {
        return environment;
    }

    /** The device fingerprint; "" as there is no SDK to make one. */
    public String getBlackbox() {
        return "";
    }
}
