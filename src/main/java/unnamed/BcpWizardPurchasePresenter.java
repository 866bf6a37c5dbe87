/*
 * Widget wrapper for the wizard purchase card. createView builds a BcpWizardPurchaseWidgetView in
 * code, and the constructor sends that view's interactions to the given CTA listener.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.lormevan.consumer.bookingconfirmation.model.widgets.BcpWizardPurchaseConfig;
import com.lormevan.consumer.bookingconfirmation.widget.view.BcpWizardPurchaseWidgetView;

public final class BcpWizardPurchasePresenter extends BaseWidget<BcpWizardPurchaseWidgetView, BcpWizardPurchaseConfig> {
    public BcpWizardPurchasePresenter(Context context, WidgetAdapter4.WidgetCtaListener widgetCtaListener) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        // getView must already return a view once the base constructor has finished, or this call
        // fails.
        getView().setInteractionListener(widgetCtaListener);
    }

    @Override
    public BcpWizardPurchaseWidgetView createView(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Uses a null attribute set and default style 0, as for a view created without XML.
        return new BcpWizardPurchaseWidgetView(context, null, 0);
    }

    @Override
    public String getWidgetType() {
        return "wizard_purchase";
    }
}
