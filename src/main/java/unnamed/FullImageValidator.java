package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.shakeandwin.widgets.model.FullImageHeightRatioWidgetConfig;

/**
 * A full-width image widget can be shown when its data carries an image URL.
 */
public class FullImageValidator {
    public boolean isValid(OyoWidgetConfig config) {
        if (!(config instanceof FullImageHeightRatioWidgetConfig)) {
            return false;
        }
        FullImageHeightRatioWidgetConfig image = (FullImageHeightRatioWidgetConfig) config;
        return image.getData() != null && !StringUtils4.isEmpty(image.getData().getImageUrl());
    }
}
