/*
 * Broadcast receiver fired by the alarm that PushAmpController schedules below API 21. It turns
 * the alarm into an ACTION_SYNC_MESSAGES intent for PushAmpIntentService, which runs the sync and
 * schedules the next one.
 */
package com.moengage.pushamp.internal;

import static com.moengage.pushamp.internal.PushAmpConstants.ACTION_SYNC_MESSAGES;
import static com.moengage.pushamp.internal.PushAmpConstants.MODULE_TAG;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.moengage.core.Logger;

/**
 * Receives the sync alarm and starts the service that syncs with the server.
 */
public class PushAmpAlarmReceiver extends BroadcastReceiver {

    public static final String TAG = MODULE_TAG + "PushAmpAlarmReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Logger.v(TAG + " onReceive() : Push Amp Alarm triggered. Will try to fetch campaigns");
            // The action must match the one PushAmpIntentService switches on, or the service
            // ignores the intent.
            Intent pushAmpIntent = new Intent(context, PushAmpIntentService.class);
            pushAmpIntent.setAction(ACTION_SYNC_MESSAGES);
            context.startService(pushAmpIntent);
        } catch (Exception e) {
            Logger.e(TAG + " onReceive() : Exception: ", e);
        }
    }
}
