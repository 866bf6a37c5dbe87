/*
 * Accepts a widget config only when it is non-null, has the type "fill_width_image" and has
 * non-null data. The type check runs before the cast to FullImageHeightRatioWidgetConfig.
 */
package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.shakeandwin.widgets.model.FullImageHeightRatioWidgetConfig;

public class FillWidthImageWidgetMatcher implements WidgetMatcher {
    @Override
    public boolean matches(OyoWidgetConfig oyoWidgetConfig) {
        return oyoWidgetConfig != null && "fill_width_image".equals(oyoWidgetConfig.getType()) && ((FullImageHeightRatioWidgetConfig) oyoWidgetConfig).getData() != null;
    }
}
