// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (Firebase Cloud Messaging, which no
// registry here serves and whose push server can't be reached): a service that is never handed a
// message or a new token, so onMessageReceived and onNewToken run only when the app's code calls them.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /** A push message arrived; no push server delivers any here. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** The push token changed. */
    public void onNewToken(String token) {
    }
}
