package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the widget configs a page receives into the ones it shows: each config goes through the
 * matcher for its type, and only those with what their widget needs are kept, in order.
 */
public class WidgetConfigConverter {
    private final WidgetFactory widgetFactory = new WidgetFactory();

    public List<OyoWidgetConfig> convert(List<OyoWidgetConfig> configs) {
        List<OyoWidgetConfig> shown = new ArrayList<>();
        if (configs == null) {
            return shown;
        }
        for (OyoWidgetConfig config : configs) {
            // The factory switches on the type, so configs without one are dropped first.
            if (config != null && config.getType() != null
                    && widgetFactory.createWidget(config).matches(config)) {
                shown.add(config);
            }
        }
        return shown;
    }
}
