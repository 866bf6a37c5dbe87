/*
 * Stand-in for the TalkingData Ad Tracking SDK's TalkingDataAppCpa (no registry serves the SDK). Analytics is not
 * rebuilt: the calls record nothing.
 */
package com.tendcloud.appcpa;

import android.content.Context;

public class TalkingDataAppCpa {
    private TalkingDataAppCpa() {
    }

    public static void setVerboseLogDisable() {
    }

    public static void init(Context context, String appId, String channelId) {
    }

    public static void onViewItem(String itemId, String category, String name, int unitPrice) {
    }

    public static void onRegister(String accountId) {
    }

    public static void onLogin(String accountId) {
    }

    public static void onOrderPaySucc(String accountId, String orderId, int amount, String currencyType,
                                      String payType) {
    }
}
