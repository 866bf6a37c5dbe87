package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.oyowidget.model.HorizontalGridWidgetConfig;

/** The text grid shows when it has at least one tile. */
public class HorizontalTextGridListWidgetMatcher implements WidgetMatcher {
    @Override
    public boolean matches(OyoWidgetConfig config) {
        if (!(config instanceof HorizontalGridWidgetConfig)) {
            return false;
        }
        HorizontalGridWidgetConfig c = (HorizontalGridWidgetConfig) config;
        return !AppUtils2.isNullOrEmptyCollection(c.getTileConfigList());
    }
}
