package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.saved_hotels_v2.model.HotelSmallItemsConfig;

/** The saved hotels shortlist shows only when it holds at least one hotel. */
public class UserShortlistWidgetMatcher implements WidgetMatcher {
    @Override
    public boolean matches(OyoWidgetConfig config) {
        if (!(config instanceof HotelSmallItemsConfig)) {
            return false;
        }
        HotelSmallItemsConfig shortlist = (HotelSmallItemsConfig) config;
        return shortlist.getData() != null && !AppUtils2.isNullOrEmptyCollection(shortlist.getData().getHotels());
    }
}
