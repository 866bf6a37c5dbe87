package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.GenericRewardWidgetConfig;

/** The booking banner shows when it has data. */
public class GenericBookingBannerWidgetMatcher implements WidgetMatcher {
    @Override
    public boolean matches(OyoWidgetConfig config) {
        if (!(config instanceof GenericRewardWidgetConfig)) {
            return false;
        }
        GenericRewardWidgetConfig c = (GenericRewardWidgetConfig) config;
        return c.getData() != null;
    }
}
