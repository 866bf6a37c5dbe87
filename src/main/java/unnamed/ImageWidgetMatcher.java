package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.ImageWidgetSectionConfig;

/** The image widget shows when it has data or a url to load it from. */
public class ImageWidgetMatcher implements WidgetMatcher {
    @Override
    public boolean matches(OyoWidgetConfig config) {
        if (!(config instanceof ImageWidgetSectionConfig)) {
            return false;
        }
        ImageWidgetSectionConfig c = (ImageWidgetSectionConfig) config;
        return c.getData() != null || !StringUtils4.isEmpty(c.getDataUrl());
    }
}
