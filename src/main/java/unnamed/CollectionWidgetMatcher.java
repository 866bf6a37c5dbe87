package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.CollectionWidgetConfig;

/** A collection shows when it has at least one item. */
public class CollectionWidgetMatcher implements WidgetMatcher {
    @Override
    public boolean matches(OyoWidgetConfig config) {
        if (!(config instanceof CollectionWidgetConfig)) {
            return false;
        }
        CollectionWidgetConfig c = (CollectionWidgetConfig) config;
        return c.getData() != null && !AppUtils2.isNullOrEmptyCollection(c.getData().getContentList());
    }
}
