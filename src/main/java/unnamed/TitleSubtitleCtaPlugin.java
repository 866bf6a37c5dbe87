package unnamed;

import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.widgets.titlesubtitlecta.TitleSubtitleCtaWidgetConfig;

/**
 * Plugin of the title, subtitle and CTA widget: its view reaches it as the target of a
 * TargetWidgetPlugin, reports the bound config (logged as viewed) and the CTA clicks.
 */
public final class TitleSubtitleCtaPlugin extends CtaWidgetPlugin<TitleSubtitleCtaWidgetConfig>
        implements TitleSubtitleCtaListener, PluginTarget {

    public final TargetWidgetPlugin plugin = new TargetWidgetPlugin(this);

    public TitleSubtitleCtaPlugin(TitleSubtitleCtaWidgetConfig config) {
        super(config);
    }

    @Override
    public BaseEventWidget getViewPlugin() {
        return plugin;
    }

    @Override
    public void onConfigBound(TitleSubtitleCtaWidgetConfig config) {
        logViewed(config);
    }

    @Override
    public void onCtaClick(CTA cta) {
        openCta(cta);
    }
}
