package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.oyowidget.model.IconTitleSubtitleListWidgetConfig;

/** The icon list shows when it has at least one row. */
public class IconTitleSubtitleListWidgetMatcher implements WidgetMatcher {
    @Override
    public boolean matches(OyoWidgetConfig config) {
        if (!(config instanceof IconTitleSubtitleListWidgetConfig)) {
            return false;
        }
        IconTitleSubtitleListWidgetConfig c = (IconTitleSubtitleListWidgetConfig) config;
        return !AppUtils2.isNullOrEmptyCollection(c.getIconTitleSubtitleViewConfigList());
    }
}
