/*
 * Immutable holder that keeps four things together so they travel as one value: the parsed
 * payload, the NotificationCompat builder being filled in for it, the intent fired on click, and
 * the id the notification is posted under.
 */
package com.moengage.pushbase.model;

import android.content.Intent;
import androidx.core.app.NotificationCompat;

public class NotificationMetaData {


    public final NotificationPayload payload;
    public final NotificationCompat.Builder notificationBuilder;
    public final Intent clickIntent;
    public final int notificationId;

    public NotificationMetaData(NotificationPayload payload,
                                NotificationCompat.Builder notificationBuilder,
                                Intent clickIntent, int notificationId) {
        this.payload = payload;
        this.notificationBuilder = notificationBuilder;
        this.clickIntent = clickIntent;
        this.notificationId = notificationId;
    }
}
