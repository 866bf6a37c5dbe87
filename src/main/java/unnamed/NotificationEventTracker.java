/*
 * Logs analytics events when a ttl or cancel notification arrives. Each send method builds a
 * TrackedJsonObject holding the request id as a string, adds the three UTM fields through
 * putUtmParams, and logs it under its own event name through the Analytics instance.
 */
package unnamed;

import com.lormevan.consumer.api.model.UtmParams;

public class NotificationEventTracker {

    public final void putUtmParams(TrackedJsonObject trackMap, UtmParams params) {
        // A null params object leaves the event without any utm keys rather than failing.
        if (params == null) {
            return;
        }

        trackMap.put("utm_source", params.utmSource);
        trackMap.put("utm_medium", params.utmMedium);
        trackMap.put("utm_campaign", params.utmCampaign);
    }

    public void sendTtlNotification(final int requestId, UtmParams utmParams) {
        TrackedJsonObject t = new TrackedJsonObject();
        t.put("requestId", String.valueOf(requestId));

        putUtmParams(t, utmParams);

        Analytics.getInstance().logEvent("ttl_notification_received",t);
    }

    public void sendCancelNotification(final int requestId, UtmParams utmParams) {
        TrackedJsonObject t = new TrackedJsonObject();
        t.put("requestId", String.valueOf(requestId));

        putUtmParams(t, utmParams);

        Analytics.getInstance().logEvent("cancel_notification_received",t);
    }
}
