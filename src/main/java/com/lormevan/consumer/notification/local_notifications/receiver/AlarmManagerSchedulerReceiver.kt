/*
 * Reads a notification, its id and a NotificationClock from the "bundle" extra of an incoming
 * broadcast. It posts the notification only while the clock is active and its expiry date is still
 * in the future, and otherwise cancels the scheduled notification. The companion keys are the
 * shared contract with whoever builds the intent.
 */
package com.lormevan.consumer.notification.local_notifications.receiver

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.lormevan.consumer.core.api.model.NotificationClock
import unnamed.ClockTimeCalculator
import unnamed.LocalNotificationScheduler

@SuppressLint("MissingPermission")
class AlarmManagerSchedulerReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val notificationManagerCompat =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A missing bundle makes every later read null or zero instead of throwing.
        val bundleToRead = intent.getBundleExtra(bundleKey)
        val notificationToSchedule: Notification? = bundleToRead?.getParcelable(notificationKey)
        // Falls back to id 0 when the bundle or the key is absent, so notify or cancel then
        // targets id 0.
        val notificationId: Int = bundleToRead?.getInt(
            notificationIdKey,
            0
        ) ?: 0
        val notificationClock: NotificationClock? = bundleToRead?.getParcelable(
            clockKey
        )
        // Both checks must pass; failing either one, for example a past expiry date, goes to the
        // cancel branch.
        if (ClockTimeCalculator.INSTANCE.isFutureDate(notificationClock?.expiryDate) && ClockTimeCalculator.INSTANCE.isClockActive(
                notificationClock
            )
        ) {
            notificationManagerCompat.notify(notificationId, notificationToSchedule)
        } else {
            // Expired or inactive clock: cancel the scheduled notification instead of showing it
            val scheduler = LocalNotificationScheduler()
            scheduler.cancelNotification(notificationId, 1)
        }
    }

    companion object {
        /**
         * These keys are mutable vars, so a change affects both the sender and this receiver's
         * reads at once.
         */
        var notificationIdKey = "notification_id"
        var notificationKey = "notification"
        var clockKey = "clock"
        var bundleKey = "bundle"
    }
}
