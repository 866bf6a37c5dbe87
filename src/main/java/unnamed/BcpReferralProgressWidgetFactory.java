/*
 * Supplies the view and type key for a referral-progress widget. The base widget class is given a
 * context, createView builds a fresh progress view on each call, and getWidgetType returns the key
 * that identifies this widget kind.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.bookingconfirmation.model.widgets.BcpReferralProgressConfig;
import com.lormevan.consumer.bookingconfirmation.widget.view.BcpReferralProgressWidgetView;

public final class BcpReferralProgressWidgetFactory extends BaseWidget<BcpReferralProgressWidgetView, BcpReferralProgressConfig> {
    public BcpReferralProgressWidgetFactory(Context context) {
        super(context);
        Checks.checkParameterNotNull(context, "context");
    }

    @Override // unnamed.BaseWidget
    public BcpReferralProgressWidgetView createView(Context context) {
        Checks.checkParameterNotNull(context, "context");
        // The view is built with no attribute set and a zero default style.
        return new BcpReferralProgressWidgetView(context, null, 0);
    }

    @Override // unnamed.BaseWidget
    public String getWidgetType() {
        return "referral_progress";
    }
}
