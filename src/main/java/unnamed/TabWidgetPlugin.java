package unnamed;

import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.widgets.wizardPlans.TabHeader;
import com.lormevan.consumer.widgets.wizardPlans.TabWidgetConfig;

/**
 * Plugin of the wizard plans widget: its view reaches it through an OffersPlugin, binds the config
 * (logged as viewed), and reports the plan tab picked and the CTA clicks.
 */
public final class TabWidgetPlugin extends CtaWidgetPlugin<TabWidgetConfig> implements PlansPresenter {

    public final OffersPlugin plugin = new OffersPlugin(this);

    public TabWidgetPlugin(TabWidgetConfig config) {
        super(config);
    }

    @Override
    public BaseEventWidget getViewPlugin() {
        return plugin;
    }

    @Override
    public void bindConfig(TabWidgetConfig config) {
        logViewed(config);
    }

    @Override
    public void selectHeader(TabHeader tabHeader) {
        if (logger != null && tabHeader != null && tabHeader.planName != null) {
            logger.logPlanSelected(tabHeader.planName);
        }
    }

    @Override
    public void onCtaClick(CTA cta) {
        openCta(cta);
    }
}
