package unnamed;

import com.lormevan.consumer.hotel_v2.analytics.HotelWidgetAnalyticsInfo;

/**
 * A hotel-page widget plugin that takes the page's event bus and reports the analytics info of
 * its widget, or null while it has none.
 */
public interface AnalyticsProvider extends EventsManagerAware {

    default HotelWidgetAnalyticsInfo getAnalyticsInfo() {
        return getWidgetAnalyticsInfo();
    }

    default HotelWidgetAnalyticsInfo getWidgetAnalyticsInfo() {
        return null;
    }
}
