/*
 * Runs the phone-number OTP login screen. start() resolves the device country and passes it
 * through countryChangeListener; phoneNumberListener checks a submitted number and shows the user
 * details; onUserFetched stores the user and requests an OTP, whose result reaches otpCallback. On
 * success otpCallback keeps the response and shows the OTP view; on error it shows the message and
 * navigates back. otpVerifyCallback handles resend, cancel and verify, and verify forwards to the
 * listener that setCountry must supply first. isOtpVisible, shared by showView and onBackPressed,
 * decides whether back closes the OTP view or leaves the screen.
 */
package com.lormevan.consumer.social_login.landing.presenter;

import kotlin.Lazy;

import android.view.View;

import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.core.api.model.Country;
import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.social_login.models.GenerateOtpApiResponse;
import com.lormevan.consumer.social_login.views.AuthEditPhoneNumberView;

import java.util.ArrayList;

import unnamed.AbConfigManager;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.AuthApi;
import unnamed.AuthNavigator;
import unnamed.AuthPhoneView;
import unnamed.AuthPresenterConfig;
import unnamed.AuthUrlParser;
import unnamed.CountryPicker;
import unnamed.CountrySelectionListener;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;
import unnamed.OtpTracker;
import unnamed.OtpVerifyView;
import unnamed.PhoneOtpLoginView;
import unnamed.StringPrefixUtils;
import unnamed.StringReplaceUtils;
import unnamed.StringUtils;
import unnamed.ValidationUtils;

public final class PhoneOtpLoginPresenter extends BasePresenter implements AuthPhoneView {
    public PhoneOtpLoginView loginView;
    public OtpVerifyView otpVerifyView;
    public AuthNavigator authNavigator;
    /**
     * Resolves the device ISO code to a Country in start().
     */
    public final AuthUrlParser countryFinder = new AuthUrlParser();
    public AuthPresenterConfig phoneOtpListener;
    public Country selectedCountry;
    /**
     * Set by showView and cleared by onBackPressed.
     */
    public boolean isOtpVisible;
    /**
     * Null until onUserFetched runs, so before that resend does nothing and verify sends null
     * phone and country fields.
     */
    public User user;
    /**
     * After the first selection this holds the hyphenated form, such as "United-States", which the
     * listener compares new picks against.
     */
    public String currentCountryName = "India";
    /**
     * Initialised at construction and reset on each submission that passes the null-code and blank
     * checks; passed to every tracking event as the request time.
     */
    public long lastOtpRequestTime = System.currentTimeMillis();
    /**
     * Last successful OTP response; its phone verification token is sent with verification and is
     * null before any success.
     */
    public GenerateOtpApiResponse otpResponse;
    public ArrayList<View> attachedViews = new ArrayList<>();
    /**
     * Read once at construction; start() looks the country up from it.
     */
    public final String deviceCountryKey = AppUtils.getSelectedCountryCode(true);

    public final Lazy lazyAuthApi = LazyKt.lazy(AuthApiFactory.INSTANCE);
    /**
     * The tracker is built on first use from loginView's analytics source, so loginView must be
     * assigned first, which the constructor does.
     */
    public final Lazy lazyOtpTracker = LazyKt.lazy(new OtpTrackerFactory());

    /** Creates the tracker lazily, once the view can report its analytics source. */
    private final class OtpTrackerFactory extends Lambda<OtpTracker> implements Function0<OtpTracker> {
        OtpTrackerFactory() {
            super(0);
        }

        @Override
        public final OtpTracker invoke() {
            return new OtpTracker(loginView.getAnalyticsSource());
        }
    }

    public final CountrySelectionListener countryChangeListener =
            new CountrySelectionListener() {
                @Override
                public void onCountrySelected(Country country) {
                    // Computed before currentCountryName is overwritten, so the change event fires
                    // only when the picked name differs from the previous one. A null country or
                    // null name counts as a change unless the current name is null too. The picked
                    // name is compared in the stored, hyphenated form.
                    String pickedName = country != null ? country.getCountryName() : null;
                    boolean countryChanged = !Intrinsics.areEqual(currentCountryName,
                            pickedName != null ? StringReplaceUtils.replace(pickedName, ' ', '-', false, 4, null) : null);
                    // selectedCountry always takes the pick, even null, but the stored name
                    // changes only when the pick has a non-null name.
                    selectedCountry = country;
                    if (country != null) {
                        String countryName = country.getCountryName();
                        if (countryName != null) {
                            currentCountryName = countryName;
                        }
                    }
                    // Spaces become hyphens. For example, "United States" is stored as
                    // "United-States", so the next comparison is against the hyphenated form.
                    currentCountryName =
                            StringReplaceUtils.replace(currentCountryName, ' ', '-', false, 4, null);
                    loginView.setCountryCodeConfig(country);
                    if (countryChanged) {
                        getOtpTracker().trackCountryChanged(country != null ? country.getCountryCode() : null);
                    }
                }
            };

    /**
     * Both outcomes hide the loader that onUserFetched showed.
     */
    public final AuthApi.OtpCallback otpCallback = new AuthApi.OtpCallback() {
        @Override
        public void onSuccess(GenerateOtpApiResponse response) {
            Intrinsics.checkNotNullParameter(response, "response");
            authNavigator.hideLoader();
            otpResponse = response;
            loginView.showOtpView();
        }

        @Override
        public void onError(int errorCode, ServerErrorModel error) {
            Intrinsics.checkNotNullParameter(error, "error");
            authNavigator.hideLoader();
            AuthNavigator navigator = authNavigator;
            String message = error.message;
            Intrinsics.checkNotNullExpressionValue(message, "error.message");
            navigator.showMessage(message);
            // On any error the user is sent back rather than left on the OTP view.
            authNavigator.goBack();
        }
    };

    public final CountryPicker otpVerifyCallback =
            new CountryPicker() {
                @Override
                public void onResend() {
                    // The resend is tracked even when no user is stored and no request is made.
                    getOtpTracker().trackResendOtp(loginView.getScreenName());
                    User currentUser = user;
                    if (currentUser != null) {
                        getLazyAuthApi().requestOtp(currentUser, otpCallback);
                    }
                }

                @Override
                public void onCancel() {
                    getOtpTracker().trackBackPressed(loginView.getScreenName());
                    onBackPressed();
                }

                @Override
                public void onVerify(String enteredCode, boolean verifyOnClientSide) {
                    Intrinsics.checkNotNullParameter(enteredCode, "enteredCode");
                    AuthPresenterConfig listener = phoneOtpListener;
                    if (listener == null) {
                        // This call throws, so verification cannot proceed until setCountry has
                        // supplied a listener.
                        Intrinsics.throwUninitializedPropertyAccessException("phoneOtpFragmentListener");
                        listener = null;
                    }
                    String phone = user == null ? null : user.phone;
                    String countryCode = user == null ? null : user.countryCode;
                    GenerateOtpApiResponse response = otpResponse;
                    String verificationToken = response == null ? null : response.getPhoneVerificationToken();
                    listener.submitVerification(phone, countryCode, enteredCode, verificationToken,
                            user != null ? user.countryIsoCode : null, loginView.getScreenName(),
                            verifyOnClientSide);
                }
            };

    public final AuthEditPhoneNumberView.Listener phoneNumberListener =
            new AuthEditPhoneNumberView.Listener() {
                @Override
                public void onCountryPickerClicked() {
                    authNavigator.showCountryPicker(selectedCountry, countryChangeListener);
                }

                @Override
                public void onPhoneSubmitted(String userPhoneNumber, String countryCode,
                        String countryIsoCode) {
                    Intrinsics.checkNotNullParameter(userPhoneNumber, "userPhoneNumber");
                    // A null country code or a blank number skips all of this and only shows the
                    // enter-phone error, with no tracking event and no reset of
                    // lastOtpRequestTime.
                    if (countryCode != null && !StringUtils.isBlank(userPhoneNumber)) {
                        String userPhone = AppUtils.removeCountryPrefix(userPhoneNumber, countryCode);
                        lastOtpRequestTime = System.currentTimeMillis();
                        String eventName;
                        boolean shouldSendOtp;
                        // The number can still be blank after the country prefix is removed, which
                        // gets the same enter-phone error but is tracked.
                        if (StringUtils.isBlank(userPhone)) {
                            eventName = authNavigator.showEnterPhoneError();
                            shouldSendOtp = false;
                        } else {
                            Intrinsics.checkNotNullExpressionValue(userPhone, "userPhone");
                            // Numbers with a leading '+' and invalid Indian numbers are rejected
                            if (!StringPrefixUtils.startsWith(userPhone, "+", false, 2, null)
                                    && (!Intrinsics.areEqual("+91", countryCode)
                                    || ValidationUtils.isValidPhoneNumber(userPhone))) {
                                // An empty event name marks the accepted path; the success branch
                                // tracks "User Detail Submit" instead.
                                eventName = "";
                                shouldSendOtp = true;
                            } else {
                                eventName = authNavigator.showInvalidPhoneError();
                                shouldSendOtp = false;
                            }
                        }

                        if (shouldSendOtp) {
                            loginView.setLoading(false);
                            // The new user is only shown, not stored in the user field, so resend
                            // and verify keep using the previously fetched user until
                            // onUserFetched replaces it.
                            User newUser = new User();
                            newUser.countryCode = countryCode;
                            newUser.countryIsoCode = countryIsoCode;
                            // The chosen ISO code is saved to preferences before the details are
                            // shown.
                            AppPreferences.setPhoneCountryIso(countryIsoCode);
                            newUser.phone = userPhone;
                            getOtpTracker()
                                    .trackEvent("User Detail Submit", lastOtpRequestTime,
                                            AbConfigManager.getInstance().isSmsRetrieverEnabled(),
                                            newUser.phone);
                            loginView.showUserDetails(newUser);
                        } else {
                            OtpTracker tracker = getOtpTracker();
                            long requestTime = lastOtpRequestTime;
                            Boolean smsRetrieverEnabled = AbConfigManager.getInstance().isSmsRetrieverEnabled();
                            User currentUser = user;
                            // The failure event carries the stored user's phone, not the rejected
                            // entry, and null if no user was fetched.
                            String phone = currentUser != null ? currentUser.phone : null;
                            tracker.trackEvent(eventName, requestTime, smsRetrieverEnabled, phone);
                            loginView.setLoading(true);
                            authNavigator.hideLoader();
                        }
                        return;
                    }
                    authNavigator.showEnterPhoneError();
                }
            };

    public final AuthNavigator getAuthNavigator() {
        return authNavigator;
    }

    public final AuthApi getLazyAuthApi() {
        // The first call creates the AuthApi through AuthApiFactory, and later calls reuse it.
        return (AuthApi) lazyAuthApi.getValue();
    }

    public final OtpTracker getOtpTracker() {
        return (OtpTracker) lazyOtpTracker.getValue();
    }

    public final PhoneOtpLoginView getLoginView() {
        return this.loginView;
    }

    @Override
    public void showMessage(String screenName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        getOtpTracker().trackScreen(screenName, null);
    }

    @Override
    public void onUserFetched(User user) {
        Intrinsics.checkNotNullParameter(user, "user");
        // Stored before the request so a later resend or verify uses this user.
        this.user = user;
        authNavigator.showLoader();
        getLazyAuthApi().requestOtp(user, otpCallback);
    }

    @Override
    public void showView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        attachedViews.add(view);
        isOtpVisible = true;
    }

    @Override
    public void setCountry(AuthPresenterConfig phoneOtpFragmentListener) {
        Intrinsics.checkNotNullParameter(phoneOtpFragmentListener, "phoneOtpFragmentListener");
        phoneOtpListener = phoneOtpFragmentListener;
    }

    @Override
    public AuthEditPhoneNumberView.Listener getPhoneView() {
        return this.phoneNumberListener;
    }

    @Override
    public CountryPicker getCountryPicker() {
        return this.otpVerifyCallback;
    }

    public final void onBackPressed() {
        // The first back press closes a visible OTP view, and the next one leaves the screen.
        if (isOtpVisible) {
            isOtpVisible = false;
            loginView.hideOtpView();
        } else {
            authNavigator.goBack();
        }
    }

    @Override
    public void start() {
        super.start();
        Country country = countryFinder.getCountryByIso(deviceCountryKey);
        loginView.setCountryCodeConfig(country);
        countryChangeListener.onCountrySelected(country);
    }

    public PhoneOtpLoginPresenter(PhoneOtpLoginView view,
            OtpVerifyView otpVerifyView,
            AuthNavigator authNavigatorV2) {
        super();
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(otpVerifyView, "otpVerifyView");
        Intrinsics.checkNotNullParameter(authNavigatorV2, "authNavigatorV2");
        this.loginView = view;
        this.otpVerifyView = otpVerifyView;
        this.authNavigator = authNavigatorV2;
    }
}
