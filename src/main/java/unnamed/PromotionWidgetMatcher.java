package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.HomeOfferHotelWidgetConfig;

/** The promoted hotel lists load their own hotels, so their type is enough. */
public class PromotionWidgetMatcher implements WidgetMatcher {
    @Override
    public boolean matches(OyoWidgetConfig config) {
        return config instanceof HomeOfferHotelWidgetConfig;
    }
}
