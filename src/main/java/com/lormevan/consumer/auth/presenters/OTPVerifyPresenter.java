/*
 * Coordinates the OTP screen. The constructor copies the config into fields, and start calls
 * initialize, which sizes the code, sets up the screen and creates a payment-method or phone
 * authPresenter. User actions go to authPresenter, whose results return through the AuthListener
 * callbacks. Those callbacks update the OtpVerifyView screen, the SmsRetrieverClient view and the
 * tracker. Received SMS bodies are parsed for a code of the expected length, which is filled in
 * automatically. Referral codes come from preferences and are checked through
 * SignupReferralInteractor.
 */
package com.lormevan.consumer.auth.presenters;

import com.android.volley.VolleyError;
import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.api.model.SignupReferralResponse;
import com.lormevan.consumer.auth.model.OTPVerificationConfig;
import com.lormevan.consumer.auth.model.TryOtherOptionModel;
import com.lormevan.consumer.auth.model.UserAnalyticsData;
import com.lormevan.consumer.auth.model.UserEnteredDetails;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.core.api.model.UserPaymentMethod;

import java.util.ArrayList;

import unnamed.AbConfigManager;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.BackgroundExecutor;
import unnamed.ErrorLogger;
import com.google.gson.JsonObject;
import unnamed.OtpAnalyticsTracker;
import unnamed.OtpPresenter;
import unnamed.OtpSmsParser;
import unnamed.OtpVerifyView;
import unnamed.ReferralEventLogger;
import unnamed.ResourceUtils;
import unnamed.SignupReferralInteractor;
import unnamed.SmsRetrieverClient;
import unnamed.StringUtils4;
import unnamed.UserPrefs;

/**
 * Deals with UI operations related to user sign in and
 * authentication. Both the API for retrieving the
 * OTP and verifying it are used from this layer.
 */
public class OTPVerifyPresenter extends BasePresenter implements OtpPresenter,
        SignupReferralInteractor.ReferralListener, PhoneAuthContract.AuthListener {

    /**
     * Shared with authPresenter; applyDetectedOtp changes it and hands it back through setConfig.
     */
    public OTPVerificationConfig config;
    public OtpVerifyView screen;
    public SmsRetrieverClient view;
    public SignupReferralInteractor verificationApi;
    /**
     * Created in initialize and null before start or when initialize closes the screen, so any
     * method calling it needs start to have run.
     */
    public PhoneAuthContract authPresenter;

    public boolean otpAutoRead;
    public boolean isNewUser;
    /**
     * -1 means no payment method, which selects the phone flow and four-digit codes.
     */
    public long userPaymentMethodId = -1L;
    /**
     * Set in initialize to 6 or 4; applyDetectedOtp only accepts SMS codes of this length.
     */
    public int codeLength;
    public int otpTimeout;
    public boolean isVerifiedViaTrueCaller;
    /**
     * Gates the extra drop-off logging calls on the tracker.
     */
    public boolean isFeatureEnabled;
    public String screenName;
    public OtpAnalyticsTracker tracker;
    public double amount;
    public boolean isPhoneNumberChanged;
    public String referralCode;
    public boolean isReferralCodeAutoDetected;

    /**
     * Injects the screen into the presenter
     *
     * @param screen The contract implementor that implements the screen
     * @param view   the contract implementor for SMS retrieve client
     * @param config The configurations to be applied
     */
    public OTPVerifyPresenter(OtpVerifyView screen, SmsRetrieverClient view,
                              OTPVerificationConfig config) {
        this.config = config;
        applyConfig(config);
        this.view = view;
        this.screen = screen;
        this.amount = config.amount;
        this.verificationApi = new SignupReferralInteractor();
        // applyConfig must run first, because it fills isPhoneNumberChanged and isNewUser, which
        // choose the screen name here and feed the tracker on the next line.
        this.screenName = isPhoneNumberChanged ? "verify_mobile_change" : "Sign up 2";
        this.tracker = new OtpAnalyticsTracker(isNewUser, screenName);
        this.isFeatureEnabled = AbConfigManager.getInstance().isLoggingForOtpDropEnabled();
    }

    public static void trackReferralDetails(UserEnteredDetails enteredDetails) {
        new ReferralEventLogger().trackReferralCodeApplied(enteredDetails.getReferralCode(), "Sign up 2");
    }

    private void trackReferralFailure() {
        new ReferralEventLogger().trackReferralCodeFailed(referralCode, "Sign up 2");
    }

    private void trackReferralSuccess() {
        new ReferralEventLogger().trackReferralCodeApplied(referralCode, "Sign up 2");
    }

    public void setOtpDropLoggingEnabled(boolean isFeatureEnabled) {
        this.isFeatureEnabled = isFeatureEnabled;
    }

    /**
     * Setter method for whether otp should be auto read from client or user input
     *
     * @param otpAutoRead true if detected automatically and false otherwise
     */
    public void setOtpAutoRead(boolean otpAutoRead) {
        this.otpAutoRead = otpAutoRead;
        // Needs authPresenter, so this must not be called before initialize has created one.
        authPresenter.setOtpAutoDetected(otpAutoRead);
    }

    public final void closeScreen() {
        screen.finish();
    }

    @Override
    public void onTryOtherOptionClicked() {
        String phoneNumber = StringUtils4.isEmpty(config.tryOtherOptionGaCategory) ?
                "Signup page" : config.tryOtherOptionGaCategory;
        tracker.trackTryOtherOption(phoneNumber);
        screen.goBack();
    }

    @Override
    public void onPaymentVerified(UserPaymentMethod userPaymentMethod) {
        // A missing or unverified method counts as a wrong OTP; only a verified one is marked
        // connected, saved and shown.
        if (null == userPaymentMethod || !userPaymentMethod.isVerified) {
            view.showToastRes(R.string.invalid_otp);
            screen.onOtpVerificationFailed(config.isOtpAutomaticallyDetected);
            tracker.trackInvalidOtp();
            return;
        }

        userPaymentMethod.isConnected = true;
        verificationApi.saveSelectedPaymentMethod(userPaymentMethod);
        screen.showPaymentMethodVerified(userPaymentMethod);
    }

    @Override
    public void onApplyReferralCode(String enteredReferralCode) {
        // An empty code is rejected locally without any request.
        if (StringUtils4.isEmpty(enteredReferralCode)) {
            screen.hideReferralProgress();
            final String message = ResourceUtils.getString(R.string.enter_valid_referral_code);
            view.showError(message);
            return;
        }

        // Request code 101 tags this call; the outcome returns through onReferralApplied or
        // onError.
        verificationApi.applyReferralCode(101, enteredReferralCode, this);
        tracker.trackReferralCodeApplied();
    }

    @Override
    public void onNameInvalid() {
        screen.showNameError();
    }

    @Override
    public void onOtpInvalid() {
        screen.showInvalidOtpError();
    }

    @Override
    public void onOtpSent(JsonObject response) {
        view.hideProgress();
        screen.setOtpInputEnabled(true);
    }

    @Override
    public void onPaymentOtpSent(JsonObject data) {
        onOtpSent(data);
    }

    /** The auth presenter has shown the consent error; the submission stops here. */
    @Override
    public void onConsentRequired() {
        view.hideProgress();
    }

    @Override
    public void onVerifyOtp(String phoneNumber, UserEnteredDetails enteredDetails) {
        // Referral logging runs on a background thread so the submission is not delayed.
        BackgroundExecutor.getInstance().execute(() -> trackReferralDetails(enteredDetails));
        authPresenter.submitOtp(phoneNumber, enteredDetails);
    }

    @Override
    public void onError(int requestCode, ServerErrorModel error) {
        if (isStopped()) return;
        screen.hideReferralProgress();
    }

    public void onReferralCodeShown(String message) {
        tracker.trackReferralCodeShown(config.userAuthObj, message, true);
    }

    public void onUserLinkFailed(JsonObject response) {
        closeScreen();
    }

    @Override
    public void onReferralApplied(int requestCode, SignupReferralResponse response) {
        if (response == null) return;
        onReferralValidated(response, false);
    }

    @Override
    public void onTimerExpired() {
        // Logged only in the plain phone flow, with no number change and no payment method, and
        // never for Truecaller verification.
        if (canAutoVerify() && !isVerifiedViaTrueCaller) {
            tracker.trackTimerExpired();
        }
    }

    public void onRefreshRequested() {
        verificationApi.registerCallbacks();
    }

    @Override
    public void onChangeNumberClicked() {
        tracker.trackChangeNumberClicked();
        if (isFeatureEnabled) {
            tracker.logChangeNumberClicked();
        }
        screen.goBack();
    }

    @Override
    public void onResendOtpClicked() {
        resendOtp();
        tracker.trackResendOtpClicked();
    }

    public void onReferralFieldClicked() {
        tracker.trackReferralFieldClicked(isNewUser);
    }

    @Override
    public void onError(int action, VolleyError exception) {
        if (isStopped()) return;
        // The action code picks the reaction: 20 and 23 both mark verification failed but log
        // differently, 21 gets full OTP error handling, 22 and 24 show the payment OTP error, and
        // any other code leaves the screen as is.
        switch (action) {
            case 20:
                ErrorLogger.getErrorMessage(exception, false);
                screen.onOtpVerificationFailed(config.isOtpAutomaticallyDetected);
                break;

            case 21:
                handleOtpError(exception);
                break;

            case 22:
            case 24:
                screen.showPaymentMethodOtpError();
                break;

            case 23:
                ErrorLogger.logError(exception);
                screen.onOtpVerificationFailed(config.isOtpAutomaticallyDetected);
                break;

            default:
                break;
        }
        // When enabled, drop-off logging records every action code, including unknown ones.
        if (isFeatureEnabled) {
            tracker.logRequestError(action);
        }
    }

    /**
     * Milliseconds since the phone number was submitted, taken from the config.
     */
    public long getElapsedSinceSubmit() {
        return System.currentTimeMillis() - config.phoneNumberSubmitTime;
    }

    @Override
    public void onBackPressed() {
        screen.goBack();
    }

    public void onDetailsEntered(String email, String name, boolean isFbDataCollected) {
        // Only new users are logged, together with whether consent questions exist.
        if (isNewUser && isFeatureEnabled) {
            final boolean hasConsentQuestions =
                    !AppUtils2.isNullOrEmptyCollection(config.consentQuestions);
            tracker.logDetailsEntered(email, name, isFbDataCollected, hasConsentQuestions);
        }
    }

    @Override
    public void onLoginSuccess(User user) {
        if (isStopped()) return;

        BackgroundExecutor.getInstance().execute(() -> trackReferralSuccess());

        User authResult = config.userAuthObj;
        // Keeps the auth object's country code when it has one, replacing the one on the verified
        // user.
        if (null != authResult.countryCode) {
            user.countryCode = authResult.countryCode;
        }

        view.hideProgress();
        // New users lose the keyboard and see a sign-up progress message in place of the verify
        // progress.
        if (isNewUser) {
            screen.hideKeyboard();
            view.showProgress(ResourceUtils.getString(R.string.signup_progress_msg));
        }

        // Consent and referral code come from the auth object, not from the verified user.
        user.gdprConsentTaken = authResult.gdprConsentTaken;
        user.referralCode = authResult.referralCode;
        if (otpAutoRead) {
            tracker.trackOtpAutoRead();
        }

        // SMS listening stops and the retry state is recorded before the user is handed to the
        // screen.
        view.stopSmsRetriever();
        verificationApi.setOtpRetryState(isNewUser);
        verificationApi.registerCallbacks();

        screen.onUserVerified(user, otpAutoRead, buildAnalyticsData(user));
    }

    /**
     * For example, a submit at 5,000 ms and a call at 12,000 ms give 7,000 ms in the analytics.
     */
    public final UserAnalyticsData buildAnalyticsData(User user) {
        return new UserAnalyticsData(isNewUser, isVerifiedViaTrueCaller,
                otpAutoRead, user.referralCode, isReferralCodeAutoDetected, screenName, getElapsedSinceSubmit());
    }

    /**
     * Called with isManuallyEntered false from onReferralApplied; after stop it does nothing.
     */
    public void onReferralValidated(SignupReferralResponse response, boolean isManuallyEntered) {
        if (isStopped()) return;

        screen.hideReferralProgress();
        screen.setReferralCodeValid(response.isValid());
        if (response.isValid()) {
            view.showSuccessMessage(response.getMessage());
            tracker.trackReferralValid(isReferralCodeAutoDetected, isManuallyEntered);
        } else {
            final String message = StringUtils4.isEmpty(response.getMessage()) ?
                    ResourceUtils.getString(R.string.enter_valid_referral_code) : response.getMessage();
            view.showError(message);
            tracker.trackReferralInvalid();
        }
    }

    public void onOtpTimeout() {
        screen.showResendOption();
    }

    /**
     * Applies OTP parameters, fetches the try other option,
     * sets up the screen and then creates the
     * {@link PhoneAuthPresenter} or the payment method presenter.
     */
    public void initialize() {
        // A non-positive timeout falls back to 30.
        if (otpTimeout <= 0) {
            otpTimeout = 30;
        }

        TryOtherOptionModel tryOtherOption = null;
        if (config.shouldShowTryOtherOption) {
            tryOtherOption = verificationApi.getTryOtherOption();
        }

        if (isVerifiedViaTrueCaller) {
            config.trueProfile = AppUtils.getTrueProfile();
        }

        // Payment-method OTPs have six digits and phone OTPs four; the same value sizes the input
        // and filters SMS codes.
        codeLength = hasPaymentMethod() ? 6 : 4;
        screen.setVerificationDetails(
                verificationApi.getOtpTitle(userPaymentMethodId, isPhoneNumberChanged, isNewUser));
        screen.setupView(isNewUser, codeLength, otpTimeout, hasPaymentMethod(), isVerifiedViaTrueCaller, tryOtherOption);

        // One of three outcomes: a payment presenter, a phone presenter, or closing the screen
        // when there is no auth user.
        if (hasPaymentMethod()) {
            screen.setUser(config.userAuthObj);
            authPresenter = new PaymentMethodAuthPresenter(userPaymentMethodId,
                    view, amount, this);
        } else if (null != config.userAuthObj) {
            referralCode = UserPrefs.getReferralCode();
            // A stored code counts as auto-detected only for new users with deep-link referrals
            // enabled; it is copied into the config so the phone presenter sees it.
            if (isNewUser && !StringUtils4.isEmpty(referralCode) && AbConfigManager.getInstance().isDeepLinkReferralEnabled()) {
                isReferralCodeAutoDetected = true;
            }
            config.isReferralCodeAutoDetected = isReferralCodeAutoDetected;
            screen.setConfig(config, referralCode);
            screen.setupReferralView(isNewUser, referralCode);
            authPresenter = new PhoneAuthPresenter(config, view, this, tracker);
            // SMS listening starts only for new users.
            if (config.isNewUser) {
                authPresenter.startSmsListening();
            }
        } else {
            view.finishScreen();
        }
    }

    /**
     * True only in the plain phone flow; it gates the timing, auto-detect and timer-expired
     * analytics.
     */
    public final boolean canAutoVerify() {
        return !isPhoneNumberChanged && !hasPaymentMethod();
    }

    public boolean hasPaymentMethod() {
        return userPaymentMethodId != -1L;
    }

    @Override
    public void start() {
        super.start();
        screen.setOtpInputEnabled(true);
        // initialize must come before logOtpTiming, which reports the codeLength and the default
        // timeout that initialize sets.
        initialize();
        logOtpTiming();
    }

    @Override
    public void stop() {
        super.stop();
        verificationApi.stop();
    }

    @Override
    public void requestNewOtp() {
        authPresenter.resendOtp();
    }

    @Override
    public void onSmsReceived(String body) {
        final OtpSmsParser parser = new OtpSmsParser();
        final ArrayList<String> otpList = parser.extractOtps(body);
        if (!AppUtils2.isNullOrEmptyCollection(otpList)) {
            applyDetectedOtp(otpList);
        }
    }

    @Override
    public void onPhoneUpdateComplete() {
        screen.refreshUserDetails();
    }

    @Override
    public void onEmailInvalid() {
        screen.showEmailError();
    }

    public void onReferralFieldFocused() {
        tracker.trackReferralFieldFocused();
    }

    public final void logOtpTiming() {
        if (canAutoVerify()) {
            final long elapsed = getElapsedSinceSubmit();
            tracker.trackOtpScreenShown(codeLength, otpTimeout, elapsed, isNewUser,
                    config.isApiCalledToGenerateOtp);
        }
    }

    public void applyDetectedOtp(ArrayList<String> list) {
        // Picks a candidate whose length matches codeLength; with a length of 4 only a
        // four-character entry is used, and no match leaves the screen untouched.
        final String otp = AppUtils2.findStringByLength(list, codeLength);
        if (StringUtils4.isEmpty(otp)) {
            return;
        }

        setOtpAutoRead(true);
        if (canAutoVerify()) {
            final long elapsed = getElapsedSinceSubmit();
            tracker.trackOtpAutoDetected(elapsed);
        }

        // The updated config goes back to authPresenter so it knows the code was detected
        // automatically.
        config.isOtpAutomaticallyDetected = true;
        authPresenter.setConfig(config);
        screen.fillOtp(isNewUser, otp);
    }

    public final void handleOtpError(VolleyError exception) {
        screen.hideKeyboard();
        BackgroundExecutor.getInstance().execute(() -> trackReferralFailure());
        String exceptionMessage = null;
        final ServerErrorModel errorModel = ErrorLogger.toServerError(exception);
        // Server error code 59 shows its own message; any other error only yields a message for
        // the tracker.
        if (null != errorModel && errorModel.code == 59) {
            view.showError(errorModel.message);
            exceptionMessage = errorModel.message;
        } else {
            exceptionMessage = ErrorLogger.getErrorMessage(exception, false);
        }
        final boolean otpAutomaticallyDetected = config.isOtpAutomaticallyDetected;
        screen.onOtpVerificationFailed(otpAutomaticallyDetected);
        tracker.trackOtpVerificationFailed(isVerifiedViaTrueCaller, otpAutomaticallyDetected,
                otpAutoRead, exceptionMessage);
    }

    /**
     * Copies values from the OTP verification config
     *
     * @param config The {@link OTPVerificationConfig}
     */
    public final void applyConfig(OTPVerificationConfig config) {
        // A null config leaves the field defaults in place, including -1 for no payment method.
        if (config == null) {
            return;
        }
        this.userPaymentMethodId = config.userPaymentMethodId;
        this.isVerifiedViaTrueCaller = config.isVerifiedViaTrueCaller;
        this.isPhoneNumberChanged = config.isPhoneNumberChanged;
        this.isNewUser = config.isNewUser;
        this.otpTimeout = config.otpTimeout;
    }
}
