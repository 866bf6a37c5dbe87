/*
 * Landing presenter that takes its screen name from the AuthView and shows the auth options with
 * theme 1. start first runs the base start, which shows the cached options or fetches them. It
 * then tracks a screen view and calls onRefreshRequested, so a fetch runs even after the cached
 * options are shown, and the fetch callback calls showAuthOptions again. showTitle tracks the
 * country and continues the auth flow. showMessage tracks the other-options tap and opens the
 * secondary list.
 */
package com.lormevan.consumer.social_login.guest;

import com.lormevan.consumer.social_login.landing.presenter.BaseLandingPresenterV2;

import unnamed.AuthNavigator;
import unnamed.AuthView;
import kotlin.jvm.internal.Intrinsics;

public final class AuthWithMessagePresenterV2 extends BaseLandingPresenterV2 {

    /**
     * Set only after super(navigator) returns, so it must not be read during the base constructor;
     * the base class creates analytics lazily, which keeps getScreenName from running too early.
     */
    public AuthView view;

    public AuthWithMessagePresenterV2(AuthView view, AuthNavigator navigator) {
        super(navigator);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        this.view = view;
    }

    @Override  // com.lormevan.consumer.social_login.landing.presenter.BaseLandingPresenterV2
    public void showAuthOptions() {
        AuthView view = this.view;
        // Theme 1 here; the base buildPrimaryAuthOptionConfig uses theme 0.
        view.showAuthOptions(buildAuthOptionsConfig(1));
    }

    @Override  // com.lormevan.consumer.social_login.landing.presenter.BaseLandingPresenterV2
    public String getScreenName() {
        return view.getScreenName();
    }

    @Override
    public void start() {
        super.start();
        getAnalytics().trackScreenView(
            view.getScreenName(),
            null
        );
        // This is a second load on top of the one in super.start, so showAuthOptions can run twice
        // per start.
        onRefreshRequested();
    }

    @Override
    public void showTitle(String currentCountry) {
        Intrinsics.checkNotNullParameter(currentCountry, "currentCountry");
        getAnalytics().trackCountry(currentCountry);
        getNavigator().continueAuthFlow();
    }

    @Override
    public void showMessage(String screenName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        getAnalytics().trackOtherOptions();
        // Passes enabled as false; building this config also starts a background analytics report
        // of the secondary options.
        getNavigator().showSecondaryAuthOptions(
            buildOtherOptionsConfig(screenName, false)
        );
    }
}
