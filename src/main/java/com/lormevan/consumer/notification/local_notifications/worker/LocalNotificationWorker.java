/*
 * WorkManager worker that decides whether to post one scheduled local notification. It reads a
 * clock, an id and an instance id from the work input data. A notification whose expiry date has
 * passed is cancelled with LocalNotificationScheduler and logged as expired. An unexpired one is
 * posted only while its clock is active, and skipped with a log entry otherwise. Every branch
 * reports success, so WorkManager never retries this work.
 */
package com.lormevan.consumer.notification.local_notifications.worker;

import android.content.Context;
import android.os.Bundle;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.lormevan.consumer.AppController;
import com.lormevan.consumer.core.api.model.NotificationClock;

import java.util.Map;

import unnamed.ClockTimeCalculator;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LocalNotificationHelper;
import unnamed.LocalNotificationScheduler;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * This class is responsible for handling the given notification in background.
 * <p>
 * Current dependencies are as follows :
 * 1. Posts notification on received event and its data.
 */

public final class LocalNotificationWorker extends Worker {
    public final Context context;

    /**
     * Calls super first, as Worker requires; the null checks run after super because a Java
     * constructor must call super first.
     */
    public LocalNotificationWorker(Context context, WorkerParameters workParams) {
        super(context, workParams);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(workParams, "workParams");

        this.context = context;
    }

    @Override
    public Result doWork() {
        Data data = getInputData();
        AppController appController = AppController.getInstance();
        Intrinsics.checkNotNullExpressionValue(appController, "getInstance()");

        LocalNotificationHelper localNotificationHelper = new LocalNotificationHelper(appController);
        NotificationClock clock = localNotificationHelper.parseClock(data);
        // A missing "notification_id" becomes 0, so input without that key is posted, cancelled
        // and logged under id 0.
        int notificationId = data.getInt("notification_id", 0);
        String notId = data.getString("notification_instance_id");
        // The full input map as text, passed to each log call to record what the worker received.
        String inputData = data.getKeyValueMap().toString();

        localNotificationHelper.logNotificationReceived(notificationId, inputData, notId);
        ClockTimeCalculator clockTimeCalculator = ClockTimeCalculator.INSTANCE;

        // Expired notifications have their work cancelled and are never shown; unexpired ones outside
        // the time window are skipped and logged without a state update.
        if (clockTimeCalculator.isFutureDate(clock.getExpiryDate())) {
            if (clockTimeCalculator.isClockActive(clock)) {

                // Every input key is copied into the Bundle for the content intent, so the tap
                // target receives the same data the worker did.
                Map<String, Object> keyValueMap = data.getKeyValueMap();
                Intrinsics.checkNotNullExpressionValue(keyValueMap, "data.keyValueMap");
                Bundle bundle = localNotificationHelper.toBundle(keyValueMap);
                NotificationCompat.Builder builder = localNotificationHelper.buildNotification(localNotificationHelper.parseNotificationContent(data));
                builder.setContentIntent(localNotificationHelper.createContentIntent(bundle));
                // Posting with notificationId means a later notification with the same id replaces
                // this one instead of stacking beside it.
                NotificationManagerCompat.from(getApplicationContext()).notify(notificationId, builder.build());

                String type = data.getString("notification_type");
                localNotificationHelper.logNotificationShown(notificationId, type, notId);
            } else {
                localNotificationHelper.logNotificationSkipped(notificationId, inputData, notId);
            }
        } else {
            // Cancels by the same id so the expired notification's scheduled work stops; the
            // second argument 0 is passed as given.
            new LocalNotificationScheduler().cancelNotification(notificationId, 0);
            localNotificationHelper.logNotificationExpired(notificationId, inputData, notId);
        }

        Result success = Result.success();
        Intrinsics.checkNotNullExpressionValue(success, "success()");

        return success;
    }
}
