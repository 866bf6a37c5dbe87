/*
 * Receives geofence callback broadcasts and forwards the same intent to GeofenceJobIntentService
 * for background processing, logging failures rather than throwing.
 */
package com.moengage.geofence;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.moengage.core.Logger;

/**
 * Broadcast Receiver for Geofences.
 * Hands the geofence callback to {@link GeofenceJobIntentService}.
 */

public class GeoFenceBroadcastReceiver extends BroadcastReceiver {
    public static final String TAG = "Geofence_GeoFenceBroadcastReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Logger.v(TAG + " onReceive() : Geofence callback received.");
            // Queuing lets onReceive return quickly, and the work runs later in the job service's
            // onHandleWork.
            GeofenceJobIntentService.enqueueWork(context,intent);
        } catch (Exception e) {
            Logger.e(TAG + " onReceive() : ", e);
        }
    }
}
