/*
 * Background service started by PushAmpAlarmReceiver. For an ACTION_SYNC_MESSAGES intent, it runs
 * one sync and schedules the next through the shared controller. Null intents, empty actions and
 * other actions are ignored, and any exception is caught and logged.
 */
package com.moengage.pushamp.internal;

import static com.moengage.pushamp.internal.PushAmpConstants.ACTION_SYNC_MESSAGES;
import static com.moengage.pushamp.internal.PushAmpConstants.MODULE_TAG;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.moengage.core.Logger;

public class PushAmpIntentService extends IntentService {

    public static final String TAG = MODULE_TAG + "PushAmpIntentService";

    public PushAmpIntentService() {
        super("PushAmpIntentService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        try {
            Logger.v(TAG + " onHandleIntent() : Will try to syn");
            if (intent == null)
                return;

            String action = intent.getAction();
            if (TextUtils.isEmpty(action))
                return;

            switch (action) {
                // The application context is passed because the controller outlives this service.
                // Job parameters are null because no job is waiting for completion.
                case ACTION_SYNC_MESSAGES:
                    //sync from server.
                    InjectionUtils.getInstance()
                            .getController(getApplicationContext())
                            .backgroundSyncAndSchedule(getApplicationContext(), null);
                    break;
                default:
                    break;

            }
        } catch (Exception e) {
            Logger.e(TAG + " onHandleIntent() : ", e);
        }
    }
}
