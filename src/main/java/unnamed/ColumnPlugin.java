package unnamed;

import com.lormevan.consumer.widgets.coloumwidget.ColumnWidgetConfig;

/**
 * The host of a columns widget, as its view reaches it through the config's OffersPlugin: told
 * which config the view has bound.
 */
public interface ColumnPlugin {
    void setConfig(ColumnWidgetConfig config);
}
