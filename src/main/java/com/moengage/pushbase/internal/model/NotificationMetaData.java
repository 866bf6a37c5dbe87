/*
 * Immutable bundle of what one notification needs while it is built: the parsed payload, the
 * builder being filled in, the intent for a click, and the notification's integer id. Holding them
 * together lets a single object pass between build steps.
 */
package com.moengage.pushbase.internal.model;

import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.moengage.pushbase.model.NotificationPayload;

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
