/*
 * Accepts a widget config only when its type is "product_launch" and it has a non-empty type, data
 * source and title, a non-zero id and a non-empty content list.
 */
package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.ProductLaunchesConfig;

public class ProductLaunchWidgetValidator implements WidgetMatcher {

    @Override
    public boolean matches(OyoWidgetConfig config) {
        if (config == null || !"product_launch".equals(config.getType())) {
            return false;
        } else {
            // The cast assumes any config that reports this type is a ProductLaunchesConfig; any
            // other class throws ClassCastException.
            ProductLaunchesConfig widgetConfig = (ProductLaunchesConfig) config;
            return !StringUtils4.isNullOrEmpty(widgetConfig.getType()) &&
                    !StringUtils4.isNullOrEmpty(widgetConfig.getDataSource()) &&
                    widgetConfig.getId() != 0 &&
                    !StringUtils4.isNullOrEmpty(widgetConfig.getTitle()) &&
                    !AppUtils2.isNullOrEmptyCollection(widgetConfig.getData().getContentList());

        }
    }
}
