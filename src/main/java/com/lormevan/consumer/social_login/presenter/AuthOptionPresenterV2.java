/*
 * Runs the login option screen: phone number entry, a country picker, a chat-app link, Truecaller
 * and social sign-in. Each entry point first records the chosen mode through setLoginMode, then
 * passes the work to the optional AuthRouter or to the AuthNavigator. Country state is kept in
 * selectedCountry and a hyphenated countryName. start seeds it from the analytics default, and
 * every picker selection updates it through the same listener. The tracker is created lazily from
 * the view's country code, and every router call is skipped while no router has been set.
 */
package com.lormevan.consumer.social_login.presenter;

import kotlin.Lazy;

import com.lormevan.consumer.api.model.AppInfo;
import com.lormevan.consumer.auth.views.ChatAppLoginButton;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.core.api.model.Country;
import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.social_login.views.AuthEditPhoneNumberView;
import com.truecaller.android.sdk.ITrueCallback;
import com.truecaller.android.sdk.TrueClient;
import com.truecaller.android.sdk.TrueError;
import com.truecaller.android.sdk.TrueProfile;

import unnamed.AbConfigManager;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.AuthAnalytics;
import unnamed.AuthNavigator;
import unnamed.AuthRouter;
import unnamed.AuthTracker;
import unnamed.AuthUrlParser;
import unnamed.CountryCodeSelectorView;
import unnamed.CountrySelectionListener;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;
import unnamed.LifecycleCallbacks;
import unnamed.StringUtils;
import unnamed.TextHelper;
import unnamed.ValidationUtils;

public final class AuthOptionPresenterV2 extends BasePresenter implements LifecycleCallbacks {
    public AuthNavigator navigator;
    public AuthRouter router;
    /**
     * Built on the first getTracker call, capturing the view's country code at that moment; later
     * country changes do not rebuild it.
     */
    public final Lazy trackerLazy = LazyKt.lazy(new AuthTrackerFactory());
    public final AuthUrlParser urlParser = new AuthUrlParser();
    /**
     * Stored with spaces turned into hyphens and compared in that form against incoming
     * selections.
     */
    public String countryName = "India";
    public Country selectedCountry;
    public final Lazy analyticsLazy = LazyKt.lazy(AuthAnalyticsProvider.INSTANCE);
    public final CountrySelectionListener countryListener = new CountrySelectionListener() {
        @Override
        public void onCountrySelected(Country country) {
            String incomingName = country == null ? null : country.getCountryName();
            // Computed before countryName is overwritten, comparing the old value with the new
            // name in hyphenated form. Example: current India and incoming United States gives
            // United-States, which differs, so the change is tracked. A null country compares as
            // null, so it also counts as a change while countryName keeps its old value.
            boolean countryChanged = !Intrinsics.areEqual(countryName, incomingName == null ? null : StringUtils.replace(incomingName, ' ', '-', false, 4, null));
            selectedCountry = country;
            if (country != null) {
                String selectedName = country.getCountryName();
                if (selectedName != null) {
                    countryName = selectedName;
                }
            }
            // Runs even when the name was not replaced, so countryName is hyphenated in every
            // case.
            countryName = StringUtils.replace(countryName, ' ', '-', false, 4, null);
            // The view is updated even for a null country.
            getAuthView().setCountryCodeConfig(country);
            if (countryChanged) {
                getTracker().trackCountryChanged(country != null ? country.getCountryCode() : null);
            }
        }
    };
    public final AuthEditPhoneNumberView.Listener phoneListener = new AuthEditPhoneNumberView.Listener() {
        @Override
        public void onPhoneSubmitted(String userPhoneNumber, String countryCode, String countryIsoCode) {
            // A null country code or an empty number skips validation and only shows the
            // enter-phone error, with nothing tracked.
            if (countryCode != null && !TextHelper.isEmpty(userPhoneNumber)) {
                // The country prefix is stripped first, so a number that held only the prefix ends
                // up empty and gets the enter-phone error below.
                String userPhone = AppUtils.removeCountryPrefix(userPhoneNumber, countryCode);
                String errorEvent;
                boolean isValid;
                if (TextHelper.isEmpty(userPhone)) {
                    // The navigator's show methods return the event name that is later sent with
                    // the failed submit.
                    errorEvent = getNavigator().showEnterPhoneError();
                    isValid = false;
                } else if (!userPhone.startsWith("+")
                        && (!Intrinsics.areEqual("+91", countryCode) || ValidationUtils.isValidPhoneNumber(userPhone))) {
                    // Numbers with a leading '+' are rejected; Indian numbers must also pass validation
                    errorEvent = "";
                    // Any country code other than +91 reaches this branch with no format check.
                    isValid = true;
                } else {
                    errorEvent = getNavigator().showInvalidPhoneError();
                    isValid = false;
                }
                if (isValid) {
                    // Submit is disabled while a valid number is routed; only the invalid branch
                    // in this listener turns it back on.
                    getAuthView().setSubmitEnabled(false);
                    User user = new User();
                    user.countryCode = countryCode;
                    user.countryIsoCode = countryIsoCode;
                    user.phone = userPhone;
                    AppPreferences.setPhoneCountryIso(countryIsoCode);
                    setLoginMode("Phone");
                    // One timestamp is shared by the tracking event and the router call, so both
                    // refer to the same submit.
                    long currentTimeMillis = System.currentTimeMillis();
                    getTracker().trackPhoneSubmit("User Detail Submit", currentTimeMillis, AbConfigManager.getInstance().getVariant(), user.phone);
                    AuthRouter authRouter = router;
                    if (authRouter != null) {
                        authRouter.onPhoneSubmitted(user, getAuthView().getCountryCode(), currentTimeMillis);
                    }
                } else {
                    getAuthView().setSubmitEnabled(true);
                    // Failures are tracked with the error event name and a null phone.
                    getTracker().trackPhoneSubmit(errorEvent, System.currentTimeMillis(), AbConfigManager.getInstance().getVariant(), null);
                    getNavigator().hideLoader();
                }
                return;
            }
            getNavigator().showEnterPhoneError();
        }

        @Override
        public void onCountryPickerClicked() {
            // The current selection and this presenter's countryListener are passed, so a pick
            // runs through the same update and tracking path.
            getNavigator().showCountryPicker(selectedCountry, countryListener);
        }
    };
    public final ChatAppLoginButton.OptionClickListener chatLoginListener = new ChatAppLoginButton.OptionClickListener() {
        @Override
        public void onOptionClick(String url, AppInfo appInfo) {
            // The WhatsApp mode is recorded before the URL check, so it is stored even when the
            // URL is empty and nothing opens.
            setLoginMode("WhatsApp");
            if (TextHelper.isEmpty(url)) {
                return;
            }
            if (url != null) {
                getNavigator().openChatApp(url);
            }
        }
    };
    public final ITrueCallback truecallerListener = new ITrueCallback() {
        @Override
        public void onFailureProfileShared(TrueError trueError) {
            // Both outcomes are tracked the same way before they branch.
            getTracker().trackTruecallerResponse();
            getNavigator().showTruecallerError();
        }

        @Override
        public void onSuccesProfileShared(TrueProfile trueProfile) {
            getTracker().trackTruecallerResponse();
            getNavigator().showLoader();
            AuthRouter authRouter = router;
            if (authRouter != null) {
                // The profile is forwarded with the TRUECALLER mode after the loader is shown.
                authRouter.onTruecallerProfile(trueProfile, "TRUECALLER");
            }
        }
    };
    public CountryCodeSelectorView view;

    public AuthOptionPresenterV2(CountryCodeSelectorView view, AuthNavigator navigatorV2) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(navigatorV2, "navigatorV2");
        this.view = view;
        this.navigator = navigatorV2;
    }

    final class AuthTrackerFactory extends Lambda<AuthTracker> implements Function0<AuthTracker> {
        public AuthTrackerFactory() {
            super(0);
        }

        @Override
        public final AuthTracker invoke() {
            // Reads the view's country code when the lazy tracker is first needed.
            return new AuthTracker(getAuthView().getCountryCode());
        }
    }

    public void startSocialAuth(String authUrl, String mode, String redirectionUrl) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(redirectionUrl, "redirectionUrl");
        // Facebook and WeChat go through the router; any other mode is treated as Google and
        // opened through the navigator with authUrl.
        if (StringUtils.equals(mode, "FACEBOOK", true)) {
            setLoginMode("Facebook");
            AuthRouter authRouter = this.router;
            if (authRouter != null) {
                authRouter.loginWithFacebook();
            }
        } else if (StringUtils.equals(mode, "WECHAT", true)) {
            setLoginMode("WECHAT");
            AuthRouter authRouter2 = this.router;
            if (authRouter2 != null) {
                authRouter2.loginWithWeChat();
            }
        } else {
            setLoginMode("Google");
            this.navigator.loginWithGoogle(authUrl);
        }
        // Tracking and handleSocialAuth run for every mode once the login has started.
        trackSocialAuth(mode);
        AuthRouter authRouter3 = this.router;
        if (authRouter3 != null) {
            authRouter3.handleSocialAuth(mode, redirectionUrl);
        }
    }

    public final void trackSocialAuth(String authMode) {
        // Uses exact String.equals, so only FACEBOOK is tracked as Facebook; WECHAT or any other
        // value is tracked as Google.
        getTracker().trackAuthEvent("Auth Screen", authMode.equals("FACEBOOK") ? "Facebook" : "Google");
    }

    public final void setLoginMode(String mode) {
        // Persists the choice and tracks it; each login path calls this before starting.
        AppPreferences.setUserSelectedMode(mode);
        getTracker().trackLoginMode(mode);
    }

    public void startTruecallerLogin(TrueClient trueClient) {
        Intrinsics.checkNotNullParameter(trueClient, "trueClient");
        setLoginMode("Truecaller");
        getTracker().trackAuthEvent("TrueCaller Modal", null);
        AuthRouter authRouter = this.router;
        if (authRouter != null) {
            authRouter.loginWithTruecaller(trueClient);
        }
    }

    public final void openPhoneLogin() {
        setLoginMode("Phone");
        AuthRouter authRouter = this.router;
        if (authRouter != null) {
            // Asks the router to show phone input with the view's current country code.
            AuthRouter.DefaultImpls.showPhoneInput$default(authRouter, true, this.view.getCountryCode(), null, 4, null);
        }
    }

    @Override
    public void start() {
        super.start();
        // Seeds the country from the analytics default ISO code through countryListener, so the
        // view config, countryName and change tracking are set the same way as for a manual pick.
        this.countryListener.onCountrySelected(this.urlParser.getCountryByIso(getAuthAnalytics().getDefaultCountryCode()));
    }

    public void setRouter(AuthRouter router) {
        // May be null; router calls elsewhere are skipped until one is set.
        this.router = router;
    }

    public ChatAppLoginButton.OptionClickListener getOptionClickListener() {
        return this.chatLoginListener;
    }

    public ITrueCallback getTruecallerCallback() {
        return this.truecallerListener;
    }

    public AuthEditPhoneNumberView.Listener getPhoneListener() {
        return this.phoneListener;
    }

    public final AuthAnalytics getAuthAnalytics() {
        return (AuthAnalytics) this.analyticsLazy.getValue();
    }

    public final AuthTracker getTracker() {
        return (AuthTracker) this.trackerLazy.getValue();
    }

    public final AuthNavigator getNavigator() {
        return this.navigator;
    }

    public final CountryCodeSelectorView getAuthView() {
        return this.view;
    }
}
