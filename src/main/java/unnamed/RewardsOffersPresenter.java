/*
 * Rewards presenter for the offers screen that supplies FAQ and terms URLs, starts a login flow
 * and opens deep links, all through the activity given at construction.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;
import android.os.Bundle;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.auth.interceptors.LoginInterceptor;

public final class RewardsOffersPresenter extends RewardsPresenter {

    public RewardsOffersPresenter(BaseActivity activity) {
        super(activity);

        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public String getFaqUrl() {
        // The two flags choose the link: (true, false) here for the FAQ and (false, true) below
        // for the terms. A null result throws instead of being returned.
        String rewardOfferPageSupportQuery = ApiQueryBuilder.getRewardPlatformFaqTnc(true, false);
        Intrinsics.checkNotNullExpressionValue(rewardOfferPageSupportQuery, "getRewardPlatformFaqTnc(true, false)");
        return rewardOfferPageSupportQuery;
    }

    @Override
    public String getTncUrl() {
        String rewardOfferPageSupportQuery = ApiQueryBuilder.getRewardPlatformFaqTnc(false, true);
        Intrinsics.checkNotNullExpressionValue(rewardOfferPageSupportQuery, "getRewardPlatformFaqTnc(false, true)");
        return rewardOfferPageSupportQuery;
    }

    @Override
    public void startLogin(final AuthCallback authCallback) {
        Intrinsics.checkNotNullParameter(authCallback, "authCallback");
        final BaseActivity context = this.context;
        AuthMessageFactory authMessage = AuthMessageFactory.INSTANCE;
        String createScreenModel = authMessage.createScreenModel(
            "Rewards Offers"
        );
        // Each call builds a new LoginInterceptor with auth mode 2 and the "Rewards Offers" screen
        // model, stores it in disposables in place of any earlier one, and only then starts it.
        this.disposables = new LoginInterceptor.Builder()
            .setActivity(context)
            .setAuthMessage(createScreenModel)
            .setAuthMode(2)
            .setCallback(authCallback)
            .build();
        this.disposables.start();
    }

    public final void openDeepLink(String deepLink, String str) {
        Intrinsics.checkNotNullParameter(deepLink, "deepLink");

        Bundle bundle = new Bundle();
        // str may be null. It travels under shared_message in the Bundle that goes, together with
        // the parsed URI, to DeepLinkRouter2.
        bundle.putString("shared_message", str);
        BaseActivity baseActivity = context;
        Uri parse = Uri.parse(deepLink);
        DeepLinkRouter2.routeUriWithBundle(
            baseActivity,
            parse,
            bundle
        );
    }
}
