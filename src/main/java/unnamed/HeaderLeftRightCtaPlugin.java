package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.widgets.wizardplusheader.HeaderLeftRightCTAWidgetConfig;

/**
 * Plugin of the wizard page header with a CTA on each side: its view reaches it through an
 * OffersPlugin, reports the bound config (logged as viewed) and both CTAs' clicks.
 */
public final class HeaderLeftRightCtaPlugin extends CtaWidgetPlugin<HeaderLeftRightCTAWidgetConfig>
        implements CtaListener {

    public final OffersPlugin plugin = new OffersPlugin(this);

    public HeaderLeftRightCtaPlugin(HeaderLeftRightCTAWidgetConfig config) {
        super(config);
    }

    @Override
    public BaseEventWidget getViewPlugin() {
        return plugin;
    }

    public void onWidgetBound(OyoWidgetConfig config) {
        logViewed(config);
    }

    @Override
    public void onPrimaryCta(CTA cta) {
        openCta(cta);
    }

    @Override
    public void onSecondaryCta(CTA cta) {
        openCta(cta);
    }
}
