/*
 * Presents the primary sign-in options screen using the analytics and navigator of
 * BaseLandingPresenterV2, while screen names and option display come from the supplied AuthView.
 */
package com.lormevan.consumer.social_login.landing.presenter;

import unnamed.AuthNavigator;
import unnamed.AuthView;
import kotlin.jvm.internal.Intrinsics;

public final class PrimaryAuthOptionsPresenter extends BaseLandingPresenterV2 {
    public AuthView authView;

    @Override
    public void showAuthOptions() {
        getAnalytics().trackScreenView(this.getScreenName(), null);
        getNavigator().hideLoader();
        // Options are built with argument 0 after the screen view is tracked and the loader is
        // hidden.
        authView.showAuthOptions(buildAuthOptionsConfig(0));
    }

    @Override
    public String getScreenName() {
        return authView.getScreenName();
    }

    @Override
    public void showTitle(String currentCountry) {
        Intrinsics.checkNotNullParameter(currentCountry, "currentCountry");
        getAnalytics().trackCountry(currentCountry);
        // The loading state passed to the navigator is whether country selection is enabled.
        getNavigator().setAuthLoading(isCountrySelectionEnabled());
    }

    @Override
    public void showMessage(String screenName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        getAnalytics().trackOtherOptions();
        getNavigator().showSecondaryAuthOptions(buildOtherOptionsConfig(screenName, true));
    }

    public PrimaryAuthOptionsPresenter(AuthView view,
            AuthNavigator navigator) {
        super(navigator);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        this.authView = view;
    }
}
