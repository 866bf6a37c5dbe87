package com.moengage.mi.listener;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushMessage;

/**
 * Base listener whose callbacks all do nothing, so a subclass overrides only the events it
 * handles. Any unoverridden callback quietly drops its token or message.
 */
public class MiPushEventListener {

    /**
     * A callback to notify the MiToken received from the MiPush SDK.
     *
     * @param token MiToken received from MiPush SDK.
     */
    public void onTokenAvailable(String token) {
    }

    /**
     * A callback to notify that a non-MoEngage notification has been clicked.
     *
     * @param context Android application context.
     * @param message Message payload.
     */
    public void onNonMoEngageNotificationClicked(Context context, MiPushMessage message) {
    }

    /**
     * A callback to notify that a passthrough message from a non-MoEngage source
     * has been received.
     *
     * @param context Android application context.
     * @param message Message payload.
     */
    public void onNonMoEngagePassThroughMessage(Context context, MiPushMessage message) {
    }
}
