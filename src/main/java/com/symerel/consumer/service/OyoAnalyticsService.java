/*
 * An IntentService that handles each intent on its worker thread and switches on its action. Its
 * switch holds only an empty default branch, so after the null check no intent causes any further
 * work.
 */
package com.symerel.consumer.service;

import android.app.IntentService;
import android.content.Intent;

public class OyoAnalyticsService extends IntentService {

    public OyoAnalyticsService() {
        super("OyoAnalyticsService");
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        switch (action) {
            default:
        }

    }
}
