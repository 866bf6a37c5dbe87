/*
 * Wraps the referral share view as a widget of type post_checkout_referral_share and wires the
 * given share listener into it.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.referral.model.widgets.PostCheckoutReferralShareConfig;
import com.lormevan.consumer.referral.ui.AppReferralShareWidgetView;

public final class PostCheckoutReferralShareWidget extends BaseWidget<AppReferralShareWidgetView, PostCheckoutReferralShareConfig> {
    public PostCheckoutReferralShareWidget(Context context, AppReferralShareWidgetView.ShareListener listener) {
        super(context);
        // getView is used right after super(context), so the view must already exist by then.
        getView().setListener(listener);
    }

    @Override
    public AppReferralShareWidgetView createView(Context context) {
        return new AppReferralShareWidgetView(context, null, 0);
    }

    @Override
    public String getWidgetType() {
        return "post_checkout_referral_share";
    }
}
