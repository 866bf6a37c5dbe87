/*
 * Stand-in for the TalkingData analytics SDK's TCAgent (no registry serves the SDK). Analytics is not rebuilt:
 * the calls record nothing.
 */
package com.tendcloud.tenddata;

import android.content.Context;

public class TCAgent {
    public static boolean LOG_ON = true;

    private TCAgent() {
    }

    public static void init(Context context, String appId, String channelId) {
    }

    public static void setReportUncaughtExceptions(boolean enabled) {
    }

    public static void onViewItem(String itemId, String category, String name, int unitPrice) {
    }

    public static void onRegister(String accountId, TDAccount.AccountType type, String name) {
    }

    public static void onPlaceOrder(String accountId, Order order) {
    }
}
