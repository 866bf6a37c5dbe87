/*
 * Accepts a widget config only when it has type 134, a non-empty title, and data with a non-empty
 * content list. Anything else, including null, is rejected.
 */
package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.DealsSectionConfig;

public class DealsSectionFilter implements WidgetMatcher {
    @Override
    public boolean matches(OyoWidgetConfig oyoWidgetConfig) {
        if (oyoWidgetConfig != null && oyoWidgetConfig.getTypeInt() == 134) {
            // The cast assumes every type-134 config is a DealsSectionConfig; any other class
            // would throw ClassCastException.
            DealsSectionConfig dealsSectionConfig = (DealsSectionConfig) oyoWidgetConfig;
            if (!StringUtils.isEmpty(dealsSectionConfig.getTitle()) && dealsSectionConfig.getData() != null && !AppUtils.isNullOrEmptyCollection(dealsSectionConfig.getData().getContentList())) {
                return true;
            }
        }
        return false;
    }
}
