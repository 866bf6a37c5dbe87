package unnamed;

import java.util.List;

/** A screen that reports the analytics info of its widgets of the given types. */
public interface WidgetAnalyticsSource {
    List<HotelWidgetAnalyticsInfo> getWidgetAnalyticsInfo(List<String> widgetTypes);
}
