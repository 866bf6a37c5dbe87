/*
 * Accepts a widget config only if its type id is 155 and it has data with a non-empty recommended
 * locations list and a non-empty title; null is rejected.
 */
package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.search.city.model.RecommendedLocationsWidgetConfig;

public class RecommendedLocationsValidator implements WidgetMatcher {
    @Override
    public boolean matches(OyoWidgetConfig config) {
        if (config != null && config.getTypeInt() == 155) {
            // Any config with type 155 must be a RecommendedLocationsWidgetConfig, or the cast
            // throws.
            RecommendedLocationsWidgetConfig recommendedLocationsConfig = (RecommendedLocationsWidgetConfig) config;
            return recommendedLocationsConfig.getData() != null && !AppUtils.isNullOrEmptyCollection(recommendedLocationsConfig.getData().getRecommendedLocations()) && !StringUtils.isEmpty(recommendedLocationsConfig.getTitle());
        }
        return false;
    }

}
