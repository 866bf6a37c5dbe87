package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

/**
 * Told when a widget of the search page has loaded its data or is to be updated.
 */
public interface CalendarWidgetListener {
    void onConfigLoaded(OyoWidgetConfig widgetConfig);

    void onConfigUpdated(OyoWidgetConfig widgetConfig);
}
