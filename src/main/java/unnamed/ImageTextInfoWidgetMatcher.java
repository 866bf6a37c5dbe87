package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.oyowidget.model.ImageTextInfoConfig;

/** The image text info widget shows only with an image url. */
public class ImageTextInfoWidgetMatcher implements WidgetMatcher {
    @Override
    public boolean matches(OyoWidgetConfig config) {
        if (!(config instanceof ImageTextInfoConfig)) {
            return false;
        }
        ImageTextInfoConfig c = (ImageTextInfoConfig) config;
        return !StringUtils4.isEmpty(c.getImageUrl());
    }
}
