package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.HeroDealConfig;

/** The hero deal shows when it has at least one deal. */
public class HeroDealWidgetMatcher implements WidgetMatcher {
    @Override
    public boolean matches(OyoWidgetConfig config) {
        if (!(config instanceof HeroDealConfig)) {
            return false;
        }
        HeroDealConfig c = (HeroDealConfig) config;
        return c.getData() != null && !AppUtils2.isNullOrEmptyCollection(c.getData().getContentList());
    }
}
