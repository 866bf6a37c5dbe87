package unnamed;

import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.widgets.wizardPlans.TabHeader;
import com.lormevan.consumer.widgets.wizardPlans.TabWidgetConfig;

/**
 * The page that hosts the wizard plans tab widget, as WizardPlansWidgetView reaches it through its
 * plugin's host: it gets the bound config, the selected plan header and taps on a plan's CTA.
 */
public interface PlansPresenter {
    void bindConfig(TabWidgetConfig config);

    void selectHeader(TabHeader tabHeader);

    void onCtaClick(CTA cta);
}
