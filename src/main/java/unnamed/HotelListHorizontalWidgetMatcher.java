package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.RecommendedHotelWidgetConfig;

/** The horizontal hotel list loads its own hotels, so its type is enough. */
public class HotelListHorizontalWidgetMatcher implements WidgetMatcher {
    @Override
    public boolean matches(OyoWidgetConfig config) {
        return config instanceof RecommendedHotelWidgetConfig;
    }
}
