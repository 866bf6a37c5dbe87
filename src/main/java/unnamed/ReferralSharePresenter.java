/*
 * Presents the referral share widget: it creates the widget view, hands that view the logger given
 * at construction, and reports its widget type key.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.bookingconfirmation.model.widgets.BcpReferralShareConfig;
import com.lormevan.consumer.bookingconfirmation.widget.view.BcpReferralShareWidgetView;

public final class ReferralSharePresenter extends BaseWidget<BcpReferralShareWidgetView, BcpReferralShareConfig> {

    public final ReferralWidgetView logger;

    public ReferralSharePresenter(Context context, ReferralWidgetView logger) {
        super(context);
        this.logger = logger;
        // This needs getView to return a view as soon as the base constructor has finished.
        getView().setLogger(logger);
    }

    @Override
    public BcpReferralShareWidgetView createView(Context context) {
        return new BcpReferralShareWidgetView(context, null, 0);
    }

    @Override
    public String getWidgetType() {
        return "referral_share";
    }
}
