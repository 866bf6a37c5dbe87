/*
 * Queues geofence intents as background work and passes each one to
 * LocationController.onGeofenceHit.
 */
package com.moengage.geofence;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.moengage.core.Logger;

/**
 * Geofence Job Intent Service
 */

public class GeofenceJobIntentService extends JobIntentService {
    public static final String TAG = "Geofence_GeofenceJobIntentService";

    public static void enqueueWork(Context context, Intent intent){
        try {
            // JobIntentService requires the same job id for all work enqueued to this service
            // class.
            enqueueWork(context,GeofenceJobIntentService.class,12345,intent);
        } catch (Exception e) {
            Logger.e(TAG+" enqueueWork() : ",e);
        }
    }

    @Override
    public void onHandleWork(Intent intent) {
        try {
            // A null intent cannot be processed, so it is logged and skipped.
            if(intent == null) {
                Logger.e(TAG+" onHandleWork() : Cannot process hit, intent is null.");
                return;
            }
            LocationController.getInstance(getApplicationContext()).onGeofenceHit(intent);
        } catch (Throwable e) {
            Logger.e(TAG+" onHandleWork() : ",e);
        }
    }
}
