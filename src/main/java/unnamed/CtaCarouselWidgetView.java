package unnamed;

import android.content.Context;

import com.lormevan.consumer.bookingconfirmation.model.widgets.BcpWizardBenefitsConfig;
import com.lormevan.consumer.bookingconfirmation.widget.view.BcpWizardBenefitsWidgetView;

/**
 * The booking-confirmation wizard benefits widget; its CTA taps go to the listener given here.
 */
public final class CtaCarouselWidgetView extends BaseWidget<BcpWizardBenefitsWidgetView, BcpWizardBenefitsConfig> {
    public CtaCarouselWidgetView(Context context, WidgetAdapter4.WidgetCtaListener widgetCtaListener) {
        super(context);
        getView().setInteractionListener(widgetCtaListener);
    }

    @Override
    public BcpWizardBenefitsWidgetView createView(Context context) {
        return new BcpWizardBenefitsWidgetView(context, null, 0);
    }

    @Override
    public String getWidgetType() {
        return "wizard_benefits";
    }
}
