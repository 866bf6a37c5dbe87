package com.moengage.addon.trigger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.moengage.core.Logger;
import com.moengage.core.MoEUtils;

/**
 * Forwards the sync alarm broadcast to DTIntentService. Only an intent whose action is
 * ACTION_SYNC_MESSAGES starts the service, which gets the same action. A null intent, an empty
 * action or any other action is ignored, and exceptions are only logged.
 */
public class DTSyncAlarmReceiver extends BroadcastReceiver {

    public static final String TAG = "RTT_3.2.03_DTSyncAlarmReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Logger.v(TAG + "onReceive() : ");
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (MoEUtils.isEmptyString(action)) {
                return;
            }
            if (action.equals("ACTION_SYNC_MESSAGES")) {
                Intent syncIntent = new Intent(context, DTIntentService.class);
                syncIntent.setAction("ACTION_SYNC_MESSAGES");
                context.startService(syncIntent);
            }
        } catch (Exception e) {
            Logger.e(TAG + "onReceive() : ", e);
        }
    }
}
