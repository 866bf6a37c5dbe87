/*
 * Stand-in for the Umeng analytics SDK's MobclickAgent (no registry serves the SDK). Analytics is not rebuilt:
 * it keeps the signed-in user for the caller and records nothing.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {
    public enum PageMode {
        AUTO,
        MANUAL,
        LEGACY_AUTO,
        LEGACY_MANUAL
    }

    private static PageMode pageMode = PageMode.AUTO;
    private static String profileId;

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onProfileSignIn(String id) {
        profileId = id;
    }

    public static void onProfileSignOff() {
        profileId = null;
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> properties) {
    }
}
