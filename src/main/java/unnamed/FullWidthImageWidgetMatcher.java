package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.oyowidget.model.FullWidthBannerWidgetConfig;

/** The full width banner shows only with an image url. */
public class FullWidthImageWidgetMatcher implements WidgetMatcher {
    @Override
    public boolean matches(OyoWidgetConfig config) {
        if (!(config instanceof FullWidthBannerWidgetConfig)) {
            return false;
        }
        FullWidthBannerWidgetConfig c = (FullWidthBannerWidgetConfig) config;
        return !StringUtils4.isEmpty(c.getImageUrl());
    }
}
