/*
 * Stand-in for the MoEngage push SDK's PushMessageListener (the tree holds the push helper and tracker, not this):
 * logs a received push, dismisses a clicked notification, logs the click and opens the push's link or the app.
 */
package com.moengage.pushbase.push;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.moengage.core.internal.logger.Logger;
import com.moengage.pushbase.PushConstants;

public class PushMessageListener {

    private static final String TAG = "PushMessageListener";

    public void onMessageReceived(Context context, Bundle payload) {
        Logger.v(TAG + " onMessageReceived() : " + payload);
    }

    /** Cancels the notification whose id the click intent carries; pushes without an id stay. */
    public void dismissNotificationAfterClick(Context context, Bundle payload) {
        int notificationId = payload.getInt(PushConstants.MOE_NOTIFICATION_ID, -1);
        if (notificationId == -1) {
            return;
        }
        NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(notificationId);
        }
    }

    public void logNotificationClicked(Context context, Intent intent) {
        Logger.v(TAG + " logNotificationClicked() : " + intent.getExtras());
    }

    /** Opens the push's web url when it has one, else the app's launch screen, with the payload as extras. */
    public void onHandleRedirection(Activity activity, Bundle payload) {
        String url = payload.getString(PushConstants.MOE_WEB_URL);
        Intent intent = url != null
                ? new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                : activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent == null) {
            return;
        }
        intent.putExtras(payload);
        activity.startActivity(intent);
    }
}
