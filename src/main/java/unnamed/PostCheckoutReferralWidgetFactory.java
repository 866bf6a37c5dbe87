/*
 * Hooks the referral offer view into BaseWidget: it reports "post_checkout_referral_offers" as its
 * widget type and builds a new AppReferralOfferWidgetView on each createView call.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.referral.model.widgets.PostCheckoutReferralOfferConfig;
import com.lormevan.consumer.referral.ui.AppReferralOfferWidgetView;

public final class PostCheckoutReferralWidgetFactory extends BaseWidget<AppReferralOfferWidgetView, PostCheckoutReferralOfferConfig> {
    public PostCheckoutReferralWidgetFactory(Context context) {
        super(context);
    }

    @Override
    public String getWidgetType() {
        return "post_checkout_referral_offers";
    }

    @Override
    public AppReferralOfferWidgetView createView(Context context) {
        return new AppReferralOfferWidgetView(context, null, 0, 6, null);
    }
}
