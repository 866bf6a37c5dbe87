/*
 * Runs on the IntentService worker thread and routes two actions: a sync request, passed on to the
 * handler's interval check, and a request to show a scheduled notification, passed on with its
 * campaign id, offline flag and payload. Null intents, empty actions and unknown actions are
 * ignored.
 */
package com.moengage.addon.trigger;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.moengage.core.Logger;

public class DTIntentService extends IntentService {

    public static final String TAG = "RTT_3.2.03_DTIntentService";

    public DTIntentService() {
        super("DTIntentService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        Logger.v(TAG + "onHandleIntent() : ");
        if (intent == null)
            return;
        try {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action))
                return;
            Logger.v(TAG + "onHandleIntent() : Action " + action);

            switch (action) {
                case ("ACTION_SYNC_MESSAGES"):
                    DTHandlerImpl.getInstance().syncTriggersIfRequired(getApplicationContext());
                    break;
                case ("ACTION_SHOW_NOTIFICATION"):
                    Bundle bundle = intent.getExtras();
                    if (bundle != null) {
                        String campId = bundle.getString("NOTIFICATION_EXTRA");
                        // A missing extra gives null for the strings and false for the offline
                        // flag, and these values are passed on unchanged.
                        boolean isOffline = bundle.getBoolean("isOffline");
                        String payload = bundle.getString("NOTIFICATION_PAYLOAD");

                        DTController.getInstance(getApplicationContext()).showScheduledNotification(campId, isOffline, payload);
                    }
                    break;
            }
        } catch (Exception e) {
            Logger.e(TAG + "onHandleIntent() : ", e);
        }
    }
}
