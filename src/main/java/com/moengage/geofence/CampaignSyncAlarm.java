/*
 * Broadcast receiver that starts LocationIntentService to sync geofence campaigns; the received
 * intent's contents are ignored.
 */
package com.moengage.geofence;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.moengage.core.Logger;

/**
 * {@link BroadcastReceiver} for Geofence campaign sync.
 */

public class CampaignSyncAlarm extends BroadcastReceiver {
    public static final String TAG = "Geofence_CampaignSyncAlarm";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Logger.v(TAG+" onReceive() : Will try to sync campaigns");
            // Any exception from starting the service is logged and swallowed, so onReceive never
            // throws.
            context.startService(new Intent(context, LocationIntentService.class));
        } catch (Exception e) {
            Logger.e(TAG+" onReceive() : ",e);
        }
    }
}
