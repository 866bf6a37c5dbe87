package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.oyowidget.model.HeadingWidgetConfig;

/** A heading shows only with a title. */
public class HeadingWidgetMatcher implements WidgetMatcher {
    @Override
    public boolean matches(OyoWidgetConfig config) {
        if (!(config instanceof HeadingWidgetConfig)) {
            return false;
        }
        HeadingWidgetConfig c = (HeadingWidgetConfig) config;
        return !StringUtils4.isEmpty(c.getTitle());
    }
}
