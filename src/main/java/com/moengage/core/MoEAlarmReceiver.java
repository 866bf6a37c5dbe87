/*
 * Turns an alarm broadcast into a start of the MoEWorker service with the data-sending action,
 * copying over any extras the broadcast carried. Failures, including one from the service start,
 * are logged and not thrown.
 */
package com.moengage.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.moengage.core.internal.reports.DataManager;

public class MoEAlarmReceiver extends BroadcastReceiver {
    public static final String TAG = "Core_MoEAlarmReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Logger.v(TAG + " onReceive() : ");
            Intent serviceIntent = new Intent(context, MoEWorker.class);
            serviceIntent.setAction(DataManager.ACTION_DATA_SENDING);

            // Extras are optional, and a broadcast without them still starts the service.
            Bundle extras = intent.getExtras();
            if (extras != null) {
                serviceIntent.putExtras(extras);
            }

            context.startService(serviceIntent);
        } catch (Exception e) {
            Logger.e(TAG + " onReceive() : ", e);
        }
    }
}
