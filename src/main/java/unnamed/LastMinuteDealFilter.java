/*
 * Accepts a widget config only when its type code is 118 and, once cast to
 * LastMinuteDealWidgetConfig, it has a non-empty title. A null config and every other type are
 * rejected.
 */
package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.LastMinuteDealWidgetConfig;

public class LastMinuteDealFilter implements WidgetMatcher {
    @Override
    public boolean matches(OyoWidgetConfig config) {
        if (config != null && 118 == config.getTypeInt()) {
            // check for the filters here , whether this config should be accepted
            LastMinuteDealWidgetConfig lastMinuteDealWidgetConfig = (LastMinuteDealWidgetConfig) config;
            return !StringUtils4.isEmpty(lastMinuteDealWidgetConfig.getTitle());
        }
        return false;
    }
}
