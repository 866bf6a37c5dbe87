/*
 * Sends Notification Centre analytics events through GaEventTracker, one method per user action,
 * with a custom dimension map on the cleared and page-open events.
 */
package unnamed;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;

public class NotificationAnalytics {

    public void trackClearAll() {
        GaEventTracker.sendEvent("Notification Centre", "Clear All pressed");
    }

    public void trackNotificationCleared(String title, boolean refreshed) {
        GaDimensionMap dimensionMap = new GaDimensionMap();
        // The refreshed flag is sent as "read" when true and "unread" when false.
        dimensionMap.putNonNullValue(22, refreshed ? "read" : "unread");
        GaEventTracker.sendEventWithDimensions("Notification Centre", "Notification cleared", title, dimensionMap);
    }

    public void trackNotificationClicked(String data) {
        GaEventTracker.sendEventWithLabel("Notification Centre", "Notification Clicked", data);
    }

    public void trackCtaClicked(String deeplink) {
        GaEventTracker.sendEventWithLabel("Notification Centre", "Notification CTA Clicked", deeplink);
    }

    public void trackPageOpened(int unreadCount, int totalCount) {
        // The unread count goes out as the event label text, so 3 unread becomes "3"; the total
        // goes in the dimension map.
        String title = String.valueOf(unreadCount);
        GaDimensionMap dimensionMap = new GaDimensionMap();
        // This dimension map is sent along with the event below.
        dimensionMap.put(49, totalCount);
        dimensionMap.putNonNullValue(401, true);
        GaEventTracker.sendEventWithDimensions("Notification Centre", "Page Open", title, dimensionMap);
    }
}
