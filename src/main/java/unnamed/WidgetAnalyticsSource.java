package unnamed;

import java.util.List;
import com.lormevan.consumer.hotel_v2.analytics.HotelWidgetAnalyticsInfo;

/** A screen that reports the analytics info of its widgets of the given types. */
public interface WidgetAnalyticsSource {
    List<HotelWidgetAnalyticsInfo> getWidgetAnalyticsInfo(List<String> widgetTypes);
}
