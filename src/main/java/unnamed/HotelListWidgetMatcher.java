package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.oyowidget.model.HotelItemsConfig;

/** The hotel list shows when it carries its hotel list response, or the link that HotelListWidget loads it from. */
public class HotelListWidgetMatcher implements WidgetMatcher {
    @Override
    public boolean matches(OyoWidgetConfig config) {
        if (!(config instanceof HotelItemsConfig)) {
            return false;
        }
        HotelItemsConfig c = (HotelItemsConfig) config;
        return c.getHotelListResponse() != null || c.getActionUrl() != null;
    }
}
