/*
 * Runs the full local notification reschedule off the main thread, carrying the location-tracking
 * flag captured when it was built.
 */
package com.lormevan.consumer.notification.local_notifications.receiver;

import unnamed.LocalNotificationRescheduler;

public final class ReScheduleRunnable implements Runnable {
    /**
     * Fixed at construction, so the reschedule uses the value read at boot time, not a value read
     * when run() executes.
     */
    public final boolean locTrackingViaPull;

    public ReScheduleRunnable(boolean locTrackingViaPull) {
        this.locTrackingViaPull = locTrackingViaPull;
    }

    @Override
    public final void run() {
        new LocalNotificationRescheduler().rescheduleAll(this.locTrackingViaPull);
    }
}
