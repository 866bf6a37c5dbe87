package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.RecentSearchWidgetConfig;

/** Recent searches show only when there is at least one. */
public class RecentSearchWidgetMatcher implements WidgetMatcher {
    @Override
    public boolean matches(OyoWidgetConfig config) {
        if (!(config instanceof RecentSearchWidgetConfig)) {
            return false;
        }
        RecentSearchWidgetConfig c = (RecentSearchWidgetConfig) config;
        return !AppUtils2.isNullOrEmptyCollection(c.getItemConfigs());
    }
}
