/*
 * Sends analytics events for the life of local notifications: invalid, clicked, expired,
 * rescheduled, scheduled, viewed and worker executed. Each instance method captures its arguments
 * and queues a Runnable on the shared BackgroundExecutor. The Runnable calls the matching static
 * method, which fills a TrackedJsonObject and logs a named event through the Analytics singleton.
 * The caller's thread only queues the work, and the class keeps no state of its own.
 */
package unnamed;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class LocalNotificationAnalytics extends EcommerceAnalytics {
    /**
     * No argument is checked, so nulls are passed on to the event as given.
     */
    public final void postInvalidNotification(final Integer num, final String str, final String str2) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                // Runs on the background executor, so the event is built and logged after this
                // method has returned.
                LocalNotificationAnalytics.logNotificationInvalid(num, str, str2);
            }
        });
    }

    public static final void logNotificationInvalid(Integer notificationId, String metaData, String reason) {
        TrackedJsonObject trackedJsonObject = new TrackedJsonObject();
        trackedJsonObject.put("notification_id", notificationId);
        trackedJsonObject.put("notification_meta_data", metaData);
        trackedJsonObject.put("reason", reason);
        Analytics.getInstance().logEvent("local_notification_invalid", trackedJsonObject);
    }

    /**
     * Content and instance id are checked on the caller's thread, so a null throws before any work
     * is queued. The arguments are reordered for the static call: type comes first and the id
     * second.
     */
    public final void postClickedNotification(Integer num, String str, String str2, String str3) {
        Intrinsics.checkNotNullParameter(str2, "notificationContent");
        Intrinsics.checkNotNullParameter(str3, "notificationInstanceId");
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                LocalNotificationAnalytics.logNotificationClicked(str, num, str2, str3);
            }
        });
    }

    public static final void logNotificationClicked(String notificationType, Integer notificationId, String notificationContent, String notificationInstanceId) {
        // Checks the same two values again on the background thread.
        Intrinsics.checkNotNullParameter(notificationContent, "$notificationContent");
        Intrinsics.checkNotNullParameter(notificationInstanceId, "$notificationInstanceId");
        TrackedJsonObject trackedJsonObject = new TrackedJsonObject();
        trackedJsonObject.put("notification_type", notificationType);
        trackedJsonObject.put("notification_id", notificationId);
        trackedJsonObject.put("notification_meta_data", notificationContent);
        // The instance id is stored under the "reason" key, and the content under
        // "notification_meta_data".
        trackedJsonObject.put("reason", notificationInstanceId);
        Analytics.getInstance().logEvent("local_notification_clicked", trackedJsonObject);
    }

    public final void postExpiredNotification(final Integer num, final String str, final String str2) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                LocalNotificationAnalytics.logNotificationExpired(num, str, str2);
            }
        });
    }

    public static final void logNotificationExpired(Integer notificationId, String metaData, String reason) {
        TrackedJsonObject trackedJsonObject = new TrackedJsonObject();
        trackedJsonObject.put("notification_id", notificationId);
        trackedJsonObject.put("notification_meta_data", metaData);
        trackedJsonObject.put("reason", reason);
        Analytics.getInstance().logEvent("local_notification_expired", trackedJsonObject);
    }

    public final void postRescheduled() {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                LocalNotificationAnalytics.logNotificationRescheduled();
            }
        });
    }

    public static final void logNotificationRescheduled() {
        TrackedJsonObject trackedJsonObject = new TrackedJsonObject();
        // The reason is always the fixed value "onBoot". No argument is passed in.
        trackedJsonObject.put("reason", "onBoot");
        Analytics.getInstance().logEvent("local_notification_rescheduled", trackedJsonObject);
    }

    public final void postScheduledNotification(final Integer num, final Map<String, String> map) {
        // An ObjectRef carries the type into the Runnable. The type is read from the map on the
        // caller's thread before queuing, and a null map leaves it null.
        final ObjectRef ref$ObjectRef = new ObjectRef<>();
        if (map != null) {
            ref$ObjectRef.element = map.get("notification_type");
        }
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                // The map itself is also passed to the Runnable, so changes made to it after this
                // call can show up in the event.
                LocalNotificationAnalytics.logNotificationScheduled(ref$ObjectRef, num, map);
            }
        });
    }

    public static final void logNotificationScheduled(ObjectRef notificationType, Integer notificationId, Map metaData) {
        Intrinsics.checkNotNullParameter(notificationType, "$notificationType");
        TrackedJsonObject trackedJsonObject = new TrackedJsonObject();
        trackedJsonObject.put("notification_type", notificationType.element);
        trackedJsonObject.put("notification_id", notificationId);
        // The whole map is logged as metadata, so its "notification_type" entry appears both here
        // and as its own field.
        trackedJsonObject.put("notification_meta_data", metaData);
        Analytics.getInstance().logEvent("local_notification_scheduled", trackedJsonObject);
    }

    public final void postViewedNotification(final Integer num, final String str, final Boolean bool, final String str2) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                // Type and id are swapped for the static call, as in postClickedNotification.
                LocalNotificationAnalytics.logNotificationViewed(str, num, bool, str2);
            }
        });
    }

    public static final void logNotificationViewed(String notificationType, Integer notificationId, Boolean viewed, String reason) {
        TrackedJsonObject trackedJsonObject = new TrackedJsonObject();
        trackedJsonObject.put("notification_type", notificationType);
        trackedJsonObject.put("notification_id", notificationId);
        // The viewed flag goes under a key with the same name as the event.
        trackedJsonObject.put("local_notification_viewed", viewed);
        trackedJsonObject.put("reason", reason);
        Analytics.getInstance().logEvent("local_notification_viewed", trackedJsonObject);
    }

    public final void postWorkerExecuted(final Integer num, final String str, final String str2) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                LocalNotificationAnalytics.logWorkerExecuted(num, str, str2);
            }
        });
    }

    public static final void logWorkerExecuted(Integer notificationId, String metaData, String reason) {
        TrackedJsonObject trackedJsonObject = new TrackedJsonObject();
        trackedJsonObject.put("notification_id", notificationId);
        trackedJsonObject.put("notification_meta_data", metaData);
        trackedJsonObject.put("reason", reason);
        // This event name is shorter than the others: "local_noti_worker_exe".
        Analytics.getInstance().logEvent("local_noti_worker_exe", trackedJsonObject);
    }
}
