/*
 * Runs queued intents on the IntentService worker thread and, for the data-sending action only,
 * passes the retry attempt number from the extras to DataManager's background sync.
 */
package com.moengage.core;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import com.moengage.core.internal.reports.DataManager;

public class MoEWorker extends IntentService {

    public static final String TAG = "Core_MoEWorker";

    public MoEWorker() {
        super("MoEWorker");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent == null)
            return;
        try {
            String intent_action = intent.getAction();
            if (MoEUtils.isEmptyString(intent_action))
                return;
            if (DataManager.ACTION_DATA_SENDING.equals(intent_action)) {
                Bundle bundle = intent.getExtras();
                int attemptNumber = -1;
                if (bundle != null) {
                    // Falls back to -1 when the key is absent, as it does when there are no extras
                    // at all.
                    attemptNumber = bundle.getInt(DataManager.ATTEMPT_NUMBER, -1);
                }
                DataManager.getInstance().backgroundSync(getApplicationContext(), attemptNumber, null);
            } else {
                Logger.e(TAG + "Did not understand request");
            }
        } catch (Exception e) {
            // Failures are logged, not rethrown, so one bad intent does not crash the service.
            Logger.e(TAG + " onHandleIntent() : ", e);
        }
    }
}
