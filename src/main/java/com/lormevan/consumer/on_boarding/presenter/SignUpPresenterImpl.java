/*
 * Drives the sign-up screen: it forwards taps to the view and reports them to analytics. On skip,
 * or at start when two config flags allow, it signs in as a guest through the interactor with
 * itself as callback. Results come back to onUserSuccess or onError2, which do nothing once
 * stopped, and a success is passed to the sign-up listener. stop ends the interactor and drops the
 * listener.
 */
package com.lormevan.consumer.on_boarding.presenter;

import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.on_boarding.model.AuthIntentData;

import unnamed.AbConfigManager;
import unnamed.LoginAnalytics;
import unnamed.LoginInteractor2;
import unnamed.SignUpContract;
import unnamed.SignUpView;
import unnamed.UserChangeListener;

public class SignUpPresenterImpl extends BasePresenter implements SignUpContract, LoginInteractor2.UserCallback {
    public AuthIntentData authIntentData;
    public LoginInteractor2 authFlow;
    public LoginAnalytics mAnalytics;
    public UserChangeListener signUpListener;
    public SignUpView view;

    public SignUpPresenterImpl(LoginInteractor2 loginInteractor, SignUpView signUpView, LoginAnalytics loginAnalytics) {
        this.authFlow = loginInteractor;
        this.view = signUpView;
        this.mAnalytics = loginAnalytics;
    }

    /**
     * Fixed name, used both as the analytics source set in start and as the screen passed to the
     * language switcher.
     */
    public final String getScreenName() {
        return "Sign Up 1";
    }

    /**
     * Shows progress first; the matching hide comes from onUserSuccess or onError2.
     */
    public final void startAuthFlow() {
        this.view.showProgress();
        this.authFlow.loginAsGuest(this);
    }

    @Override
    public void onLoginClicked() {
        this.view.openLogin();
    }

    @Override
    public void onError2(int i, ServerErrorModel serverErrorModel) {
        // The callback can arrive after stop; returning then avoids touching the view and the
        // listener that stop set to null.
        if (isStopped()) {
            return;
        }
        this.view.hideProgress();
        this.view.showError(serverErrorModel.message);
        this.view.hideProgress();
    }

    @Override
    public void onLanguageSwitcherClicked() {
        this.view.openLanguageSwitcher(getScreenName());
        this.mAnalytics.trackLanguageSwitcherClicked();
    }

    /** The page's texts follow the app language, so a change of language shows the page again. */
    public final void onLanguageChanged() {
        this.view.reloadScreen();
    }

    @Override
    public void onPageOpened(boolean z) {
        this.mAnalytics.trackPageOpened(z);
    }

    @Override
    public void onSkipClicked() {
        this.mAnalytics.trackSkipClicked();
        startAuthFlow();
    }

    @Override
    public void onUserSuccess(User user) {
        if (isStopped()) {
            return;
        }
        this.view.hideProgress();
        // The listener must have been given through setSignUpListener before a guest login
        // finishes.
        this.signUpListener.onUserChanged(user);
    }

    @Override
    public void setAuthIntentData(AuthIntentData authIntentData) {
        this.authIntentData = authIntentData;
    }

    @Override
    public void setSignUpListener(UserChangeListener userChangeListener) {
        this.signUpListener = userChangeListener;
    }

    @Override
    public void start() {
        super.start();
        // Set on every start, so analytics from this screen carry its name.
        this.mAnalytics.setSource(getScreenName());
        // Goes straight to the auth flow when both config flags are on
        if (AbConfigManager.getInstance().isSkipSignUpEnabled() && AbConfigManager.getInstance().isAutoSkipEnabled()) {
            startAuthFlow();
        }
    }

    @Override
    public void stop() {
        super.stop();
        // Stops the interactor as well, then clears the listener so no user is passed on after
        // this point.
        this.authFlow.stop();
        this.signUpListener = null;
    }
}
