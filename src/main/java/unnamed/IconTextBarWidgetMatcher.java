package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.oyowidget.model.IconTextBarWidgetConfig;

/** The icon text bar shows only with a text. */
public class IconTextBarWidgetMatcher implements WidgetMatcher {
    @Override
    public boolean matches(OyoWidgetConfig config) {
        if (!(config instanceof IconTextBarWidgetConfig)) {
            return false;
        }
        IconTextBarWidgetConfig c = (IconTextBarWidgetConfig) config;
        return !StringUtils4.isEmpty(c.getTitle());
    }
}
