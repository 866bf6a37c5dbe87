package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.Hotel2X2WidgetConfig;

/** The 2x2 hotel grid loads its own hotels, so its type is enough. */
public class HotelList2X2WidgetMatcher implements WidgetMatcher {
    @Override
    public boolean matches(OyoWidgetConfig config) {
        return config instanceof Hotel2X2WidgetConfig;
    }
}
