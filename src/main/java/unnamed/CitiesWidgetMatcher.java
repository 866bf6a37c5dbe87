package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.CitySectionConfig;

/** The city tiles load their own list, so the type is enough. */
public class CitiesWidgetMatcher implements WidgetMatcher {
    @Override
    public boolean matches(OyoWidgetConfig config) {
        return config instanceof CitySectionConfig;
    }
}
