/*
 * On a boot-completed broadcast, asks the local notification manager to schedule a refresh and
 * records a reschedule analytics event. It then reads from CacheManager whether lazy
 * initialization is due. That flag goes to a background logging task; when it is set, a
 * "lazy_init" InitTask also starts. Last, persisted location-sync notification state is resumed.
 * Broadcasts with any other action are ignored.
 */
package com.lormevan.consumer.notification.local_notifications.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.BackgroundExecutor;
import unnamed.DebugLogger2;
import kotlin.jvm.internal.Intrinsics;
import unnamed.InitTask;
import unnamed.LocalNotificationAnalytics;
import unnamed.LocalNotificationManager;
import unnamed.CacheManager;
import unnamed.LocationSyncNotificationProcessor;
import unnamed.LocationTrackingLogger;

/**
 * This class is responsible for re registering the notifications,
 * in case the device gets reboot.
 * <p>
 * Current dependencies are as follows :
 * 1. Receives the event and delegates it to local notification manager to re schedule the notifications.
 */

public final class NotificationSchedulerBootReceiver extends BroadcastReceiver {

    /**
     * Records only whether lazy-init trackers exist, through LocationTrackingLogger; it does not
     * touch the notification schedule itself.
     */
    public static final void rescheduleNotifications(boolean hasAnyLazyInitTrackes) {
        new LocationTrackingLogger().trackLazyInitOnReboot(hasAnyLazyInitTrackes);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");

        // areEqual is null-aware, so an intent with no action falls through and does nothing.
        if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.BOOT_COMPLETED")) {
            DebugLogger2.logWithTag(
                    "Local Notification",
                    "Boot event received and re scheduling notifications again." );

            new LocalNotificationManager().scheduleRefresh();
            new LocalNotificationAnalytics().postRescheduled();

            // The flag is read once on the receiving thread and captured by the lambda, so the
            // background log and the InitTask decision see the same value.
            boolean anyLazyInitTrackers = CacheManager.getInstance().shouldLazyInit();

            BackgroundExecutor.getInstance().execute( () -> {
                rescheduleNotifications(anyLazyInitTrackers);
            });

            if (anyLazyInitTrackers) {
                new InitTask("lazy_init").execute();
            }
            // Runs whether or not lazy initialization was triggered.
            new LocationSyncNotificationProcessor().resumeFromPersistedData();
        }
    }
}
