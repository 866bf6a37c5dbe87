package unnamed;

import com.lormevan.consumer.widgets.coloumwidget.ColumnWidgetConfig;

/**
 * Plugin of the column widget: its view reaches it through an OffersPlugin and hands it the config
 * it shows, which is logged as viewed.
 */
public final class ColumnPlugin extends CtaWidgetPlugin<ColumnWidgetConfig> {

    public final OffersPlugin plugin = new OffersPlugin(this);

    public ColumnPlugin(ColumnWidgetConfig config) {
        super(config);
    }

    @Override
    public BaseEventWidget getViewPlugin() {
        return plugin;
    }

    public void setConfig(ColumnWidgetConfig config) {
        logViewed(config);
    }
}
