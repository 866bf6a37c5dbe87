package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.GridWidgetConfig;

/** The square deal grid shows when it has deal data. */
public class SquareDealGridWidgetMatcher implements WidgetMatcher {
    @Override
    public boolean matches(OyoWidgetConfig config) {
        if (!(config instanceof GridWidgetConfig)) {
            return false;
        }
        GridWidgetConfig c = (GridWidgetConfig) config;
        return c.getData() != null;
    }
}
