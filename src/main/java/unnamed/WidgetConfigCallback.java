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

    // Names the callers use for the methods above: an update hands on to onWidgetUpdate, and a
    // widget without data, cancelled or removed to onWidgetLoaded, which the implementers use to
    // remove the widget.
    default void onConfigUpdated(OyoWidgetConfig widgetConfig) { onWidgetUpdate(widgetConfig); }

    default void updateWidgetConfig(OyoWidgetConfig widgetConfig) { onWidgetUpdate(widgetConfig); }

    default void updateWidget(OyoWidgetConfig widgetConfig) { onWidgetUpdate(widgetConfig); }

    default void removeWidget(OyoWidgetConfig widgetConfig) { onWidgetLoaded(widgetConfig); }

    default void onEmptyData(OyoWidgetConfig widgetConfig) { onWidgetLoaded(widgetConfig); }

    default void onWidgetCancelled(OyoWidgetConfig widgetConfig) { onWidgetLoaded(widgetConfig); }

    /** A widget that shows more items asks the page to load its data again. */
    default void loadMore(OyoWidgetConfig widgetConfig) { onWidgetRefresh(widgetConfig); }
}
