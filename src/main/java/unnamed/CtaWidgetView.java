package unnamed;

import android.content.Context;

import com.lormevan.consumer.bookingconfirmation.model.widgets.BcpWizardBaseConfig;
import com.lormevan.consumer.bookingconfirmation.widget.view.BcpWizardBaseWidgetView;

/**
 * The booking-confirmation wizard base widget; its CTA taps go to the listener given here.
 */
public final class CtaWidgetView extends BaseWidget<BcpWizardBaseWidgetView, BcpWizardBaseConfig> {
    public CtaWidgetView(Context context, WidgetAdapter4.WidgetCtaListener widgetCtaListener) {
        super(context);
        getView().setInteractionListener(widgetCtaListener);
    }

    @Override
    public BcpWizardBaseWidgetView createView(Context context) {
        return new BcpWizardBaseWidgetView(context, null, 0);
    }

    @Override
    public String getWidgetType() {
        return "wizard_base";
    }
}
