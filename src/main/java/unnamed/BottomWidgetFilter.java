/*
 * Accepts a widget config only when it is non-null and has type code 133; such a config must also
 * have a non-empty type, an empty data source and non-null data.
 */
package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.BottomWidgetConfig;

/**
 * Accepts only valid bottom widget configs.
 */

public class BottomWidgetFilter implements WidgetMatcher {

    @Override
    public boolean matches(OyoWidgetConfig widget) {

        if (widget == null) {
            return false;
        }

        // bottom widget type
        if (133 == widget.getTypeInt()) {
            // The cast assumes every config with type code 133 is a BottomWidgetConfig; any other
            // class would throw ClassCastException.
            BottomWidgetConfig config = (BottomWidgetConfig) widget;
            return !StringUtils4.isEmpty(config.getType())
                    && StringUtils4.isEmpty(config.getDataSource())
                    && config.getData() != null;
        }

        return false;
    }
}
