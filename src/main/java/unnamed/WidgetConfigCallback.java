package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

/**
 * Callbacks reporting each widget lifecycle change, always passing the affected widget config.
 */
public interface WidgetConfigCallback {
    void onWidgetUpdate(OyoWidgetConfig widgetConfig);

    void onWidgetLoaded(OyoWidgetConfig widgetConfig);

    void onWidgetError(OyoWidgetConfig widgetConfig);

    void onWidgetRefresh(OyoWidgetConfig widgetConfig);
}
