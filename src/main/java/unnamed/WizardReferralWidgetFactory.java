/*
 * Builds the view for widgets of the "wizard_referral" type: createView makes a new
 * WizardReferralWidgetView for the given context on each call, and getWidgetType returns the key
 * that names this widget type.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.widgets.wizardreferralwidget.WizardReferralConfig;
import com.lormevan.consumer.widgets.wizardreferralwidget.WizardReferralWidgetView;

/**
 * WizardReferralWidgetFactory: Factory class for WizardReferral View
 */
public final class WizardReferralWidgetFactory
        extends BaseWidget<WizardReferralWidgetView, WizardReferralConfig> {

    public WizardReferralWidgetFactory(Context context) {
        super(context);
    }

    @Override
    public WizardReferralWidgetView createView(Context context) {
        return new WizardReferralWidgetView(context, null, 0, 6, null);
    }

    @Override
    public String getWidgetType() {
        return "wizard_referral";
    }
}
