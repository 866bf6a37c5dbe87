package unnamed;

import com.lormevan.consumer.widgets.titlesubtitlemapwidget.TitleSubtitleMapWidgetConfig;

/**
 * Plugin of the title, subtitle and map widget: its view reaches it through an OffersPlugin and
 * hands it the config it shows, which is logged as viewed.
 */
public final class TitleSubtitleMapWidgetPresenter extends CtaWidgetPlugin<TitleSubtitleMapWidgetConfig>
        implements WidgetPresenter<TitleSubtitleMapWidgetConfig> {

    public final OffersPlugin plugin = new OffersPlugin(this);

    public TitleSubtitleMapWidgetPresenter(TitleSubtitleMapWidgetConfig config) {
        super(config);
    }

    @Override
    public BaseEventWidget getViewPlugin() {
        return plugin;
    }

    @Override
    public void setConfig(TitleSubtitleMapWidgetConfig config) {
        logViewed(config);
    }
}
