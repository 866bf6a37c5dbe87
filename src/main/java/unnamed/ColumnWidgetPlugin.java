package unnamed;

import com.lormevan.consumer.widgets.coloumwidget.ColumnWidgetConfig;

/**
 * Plugin of the column widget: its view reaches it, as its ColumnPlugin, through an OffersPlugin and
 * hands it the config it shows, which is logged as viewed.
 */
public final class ColumnWidgetPlugin extends CtaWidgetPlugin<ColumnWidgetConfig> implements ColumnPlugin {

    public final OffersPlugin plugin = new OffersPlugin(this);

    public ColumnWidgetPlugin(ColumnWidgetConfig config) {
        super(config);
    }

    @Override
    public BaseEventWidget getViewPlugin() {
        return plugin;
    }

    @Override
    public void setConfig(ColumnWidgetConfig config) {
        logViewed(config);
    }
}
