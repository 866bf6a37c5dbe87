/*
 * Drives the create-account form for a user whose intent data carries an OTP code, an OTP token or
 * a TrueProfile verification. It validates the typed email and name, checks GDPR consent and the
 * verification token, fills the intent's User, and sends that user through the UserPresenter
 * interactor. setIntentData must run before start, or start sends the view back. Referral codes
 * come from preferences or a fetched user and are checked through the callbacks this class
 * implements. onUserLoaded hands the registered user and its analytics to the view, and
 * registration waits on the WebTokenGate that start attaches to the view.
 */
package com.lormevan.consumer.auth.presenters;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.api.model.SignupReferralResponse;
import com.lormevan.consumer.auth.model.CreateAccountIntentData;
import com.lormevan.consumer.auth.model.UserAnalyticsData;
import com.lormevan.consumer.auth.model.UserEnteredDetails;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.core.api.model.User;
import com.truecaller.android.sdk.TrueProfile;

import unnamed.AbConfigManager;
import unnamed.AppUtils2;
import unnamed.BackgroundExecutor;
import unnamed.ConsentListener;
import unnamed.CreateAccountContract;
import unnamed.CreateAccountView;
import unnamed.WebTokenGate;
import unnamed.ReferralActions;
import unnamed.ReferralEventLogger;
import unnamed.ResourceUtils;
import unnamed.SignUpAnalytics;
import unnamed.StringUtils4;
import unnamed.UserPrefs;
import unnamed.UserPresenter;
import unnamed.ValidationUtils;

public class CreateAccountPresenter extends BasePresenter implements CreateAccountContract,
        UserPresenter.UserCallback, UserPresenter.ReferralCallback {

    /**
     * Wall-clock time when the presenter was built; getElapsedMillis measures the analytics time
     * taken from here.
     */
    public long startTimeMillis;
    public final ReferralActions view;
    public final UserPresenter interactor;
    public final CreateAccountView navigator;
    /**
     * Gate handed to the view in start; registerUser defers the device-token submission until it
     * reports ready.
     */
    public WebTokenGate taskQueue;
    /**
     * Last details submitted from onCreateAccountClicked, kept so the consent dialog can resume
     * registration once consent is given.
     */
    public UserEnteredDetails enteredDetails;
    public final SignUpAnalytics analytics;
    public CreateAccountIntentData intentData;
    /**
     * Referral code last shown or submitted, with its auto-detected flag below; both end up in the
     * analytics data and in the loaded user.
     */
    public String referralCode;
    public boolean referralCodeAutoDetected = false;


    public CreateAccountPresenter(ReferralActions view, UserPresenter interactor,
                                  CreateAccountView navigator, SignUpAnalytics signUpAnalytics) {
        this.view = view;
        this.interactor = interactor;
        this.navigator = navigator;
        this.analytics = signUpAnalytics;
        this.analytics.setSignUp(true);
        this.taskQueue = new WebTokenGate();
        startTimeMillis = System.currentTimeMillis();
    }

    @Override
    public void onScanQrCodeClicked() {
        view.openQrScanner();
    }

    /**
     * Callback for the user fetch in loadReferralCode: it rereads the stored referral code and
     * shows it as auto-detected, and showReferralCode leaves the view alone if the code is still
     * empty.
     */
    private void resubmitReferral() {
        showReferralCode(UserPrefs.getReferralCode(), true);
    }

    /**
     * Runs off the main thread from onCreateAccountClicked and passes null for the screen name
     * when intent data is not set yet.
     */
    private void trackScreenEvent(String screenName) {
        final CreateAccountIntentData data = intentData;
        new ReferralEventLogger().trackReferralCodeApplied(screenName,
                data == null ? null : data.getScreenName());
    }

    private void submitPendingUser(User user) {
        sendUserWithDeviceToken(user);
    }

    /**
     * With a referral code, or with fraud detection on, the user is sent with the device web
     * token, waiting for the gate if it is not ready; otherwise the user is updated at once
     * without a token. Either way the answer arrives through onUserLoaded or onError.
     */
    public final void registerUser(User user) {
        view.showLoading();
        if (!StringUtils4.isEmpty(user.referralCode) || AbConfigManager.getInstance().isReferralFraudDetectionEnabled()) {
            if (taskQueue.isReady()) {
                sendUserWithDeviceToken(user);
            } else {
                // Queued until the gate opens, with the loading indicator left showing meanwhile.
                taskQueue.whenReady(() -> submitPendingUser(user));
            }
        } else {
            interactor.updateUser(true, user, this);
        }
    }

    /**
     * Checks the email first and the name second and stops at the first failure. Each failure
     * shows an error, highlights the field and records whether the field was empty or malformed.
     */
    @Override
    public boolean validateDetails(UserEnteredDetails userEnteredDetails) {
        String email = userEnteredDetails.getEmail();
        if (isInvalidEmail(email)) {
            view.showErrorRes(R.string.wrong_email);
            navigator.highlightEmailError();
            if (StringUtils4.isEmpty(email)) {
                analytics.trackEmailNotEntered();
            } else {
                analytics.trackInvalidEmail();
            }
            return false;
        }
        String name = userEnteredDetails.getName();
        // A non-empty result is the error text to show; an empty result means the name is
        // accepted.
        String nameError = AppUtils2.validateName(name);
        if (!StringUtils4.isEmpty(nameError)) {
            view.showErrorMessage(nameError);
            navigator.highlightNameError();
            if (StringUtils4.isEmpty(name)) {
                analytics.trackNameNotEntered();
            } else {
                analytics.trackInvalidName();
            }
            return false;
        }

        return true;
    }

    public final void sendUserWithDeviceToken(User user) {
        String webToken = UserPrefs.getDeviceWebToken();
        // An empty stored token is sent as null rather than as an empty string.
        if (StringUtils4.isEmpty(webToken)) {
            webToken = null;
        }
        user.setDeviceWebToken(webToken);
        interactor.updateUser(true, user, this);
    }

    /**
     * The OTP code wins over the OTP token; when both are empty the user is still filled, but
     * nothing is sent and no loading is shown.
     */
    public final void applyOtpAndRegister(UserEnteredDetails userEnteredDetails) {
        User user = fillUserFromDetails(userEnteredDetails);
        if (!StringUtils4.isEmpty(intentData.getOtpCode())) {
            user.code = intentData.getOtpCode();
            registerUser(user);
        } else if (!StringUtils4.isEmpty(intentData.getOtpToken())) {
            user.otpAuthToken = intentData.getOtpToken();
            registerUser(user);
        }
    }

    /**
     * On an empty token the navigator is told, and false stops the submission.
     */
    public final boolean hasNonEmptyToken(String token) {
        if (StringUtils4.isEmpty(token)) {
            navigator.onOtpTokenMissing();
            return false;
        }
        return true;
    }

    @Override
    public void onReferralSuccess(SignupReferralResponse response) {
        if (response == null) return;
        onReferralValidated(response, false);
    }

    /**
     * A logged-in user gets the referral field hidden; otherwise a non-empty code is shown and
     * remembered with its flag, and an empty one changes nothing. The analytics call runs in every
     * case and needs intentData set.
     */
    public final void showReferralCode(String codeToShow, boolean isAutoDetected) {
        if (interactor.isLoggedIn()) {
            navigator.hideReferralField();
        } else if (!StringUtils4.isEmpty(codeToShow)) {
            navigator.setReferralCode(codeToShow);
            navigator.showReferralCodeView();
            referralCode = codeToShow;
            referralCodeAutoDetected = isAutoDetected;
        }

        analytics.logAutoDetectedReferral(intentData.getUser(), codeToShow, isAutoDetected);
    }

    @Override
    public void onReferralValidated(SignupReferralResponse response, boolean isManuallyEntered) {
        if (isStopped()) return;
        view.hideLoading();
        navigator.setReferralCodeValid(response.isValid());
        if (response.isValid()) {
            view.showReferralSnackbar(response.getMessage());
        } else {
            // Falls back to the generic invalid-code text when the server sends no message.
            final String message = StringUtils4.isEmpty(response.getMessage()) ?
                    ResourceUtils.getString(R.string.enter_valid_referral_code) : response.getMessage();
            view.showErrorMessage(message);
        }
    }

    /**
     * Only an explicit false for consent triggers checkGdprConsent, whose answer is then final;
     * null skips the step. Otherwise submission needs Truecaller verification or a non-empty OTP
     * token.
     */
    public final boolean canProceedWithDetails(UserEnteredDetails userEnteredDetails) {
        if (!validateDetails(userEnteredDetails)) return false;
        final User user = intentData.getUser();
        final Boolean gdprConsentTaken = user.gdprConsentTaken;
        if (gdprConsentTaken != null && !gdprConsentTaken) {
            return checkGdprConsent();
        }

        return intentData.isVerifiedViaTrueCaller() ||
                hasNonEmptyToken(intentData.getOtpToken());
    }

    /**
     * A code already stored in preferences is shown as auto-detected; otherwise the user is
     * fetched first and resubmitReferral tries again.
     */
    public final void loadReferralCode() {
        referralCode = UserPrefs.getReferralCode();
        if (StringUtils4.isEmpty(referralCode)) {
            interactor.fetchUser(view, () -> resubmitReferral());
        } else {
            showReferralCode(referralCode, true);
        }
    }

    public final long getElapsedMillis() {
        long endTimeMillis = System.currentTimeMillis();
        return endTimeMillis - startTimeMillis;
    }

    public final boolean isInvalidEmail(String emailId) {
        return StringUtils4.isEmpty(emailId) || !ValidationUtils.isValidEmail(emailId);
    }

    @Override
    public void setIntentData(CreateAccountIntentData userDetails) {
        this.intentData = userDetails;
    }


    @Override
    public void onApplyReferralCode(String enteredReferralCode) {
        view.showLoading();
        interactor.submitReferralCode(enteredReferralCode, this);
    }

    /**
     * Blocks submission behind the consent dialog when consent questions exist or the user did not
     * log in through the chat app. Only with no questions and a chat-app login does it pass
     * without a dialog.
     */
    public final boolean checkGdprConsent() {
        if (interactor.getGdprQuestions() != null
                || !intentData.getUser().isLoggedInViaChatApp()) {
            view.showDialog(createConsentCallback(intentData.getUser()));
            return false;
        }
        return true;
    }

    /**
     * On consent, the flag is set, consent is saved and registration resumes from the stored
     * details without rerunning canProceedWithDetails. On denial, the flag stays false, so the
     * next submission goes through checkGdprConsent again.
     */
    public final ConsentListener createConsentCallback(final User user) {
        return new ConsentListener() {
            @Override
            public void onConsentGiven() {
                user.gdprConsentTaken = true;
                interactor.saveConsent();
                if (null != enteredDetails)
                    applyOtpAndRegister(enteredDetails);
            }

            @Override
            public void onConsentDenied() {
                intentData.getUser().gdprConsentTaken = false;
                view.showErrorRes(R.string.ask_for_consent);
            }
        };
    }

    @Override
    public void onError(int requestCode, ServerErrorModel error) {
        if (isStopped()) return;
        view.hideLoading();
        if (error != null && error.message != null) {
            view.showErrorMessage(error.message);
        }
    }

    /**
     * Reuses the analytics object from the intent and overwrites its fields, or builds a new one
     * with the same values. For example, a presenter built at 10,000 ms and asked at 14,500 ms
     * reports 4,500 ms.
     */
    public final UserAnalyticsData buildAnalyticsData() {
        UserAnalyticsData userAnalyticsData = intentData.getUserAnalyticsData();
        if (userAnalyticsData == null) {
            userAnalyticsData = new UserAnalyticsData(true,
                    intentData.isVerifiedViaTrueCaller(), false, referralCode, referralCodeAutoDetected,
                    intentData.getScreenName(), getElapsedMillis());
        } else {
            userAnalyticsData.setNewUser(true);
            userAnalyticsData.setLoggedInViaTruecaller(intentData.isVerifiedViaTrueCaller());
            userAnalyticsData.setReferralCode(referralCode);
            userAnalyticsData.setReferralCodeAutoDetected(referralCodeAutoDetected);
            userAnalyticsData.setScreenName(intentData.getScreenName());
            userAnalyticsData.setTimeTakenInLoginAfterPhoneNumSubmit(getElapsedMillis());
        }
        return userAnalyticsData;
    }

    @Override
    public void onUserLoaded(User user) {
        if (isStopped()) return;

        // The code written here is the one from the last submitted details or the last shown code.
        user.referralCode = referralCode;
        final UserAnalyticsData userAnalyticsData = buildAnalyticsData();
        if (intentData.getUserAnalyticsData() != null) {
            intentData.getUserAnalyticsData().setReferralCode(referralCode);
        }
        view.hideLoading();
        view.returnUserResult(user, userAnalyticsData);
    }

    @Override
    public void onCreateAccountClicked(String email, String name, String referralCode) {
        // Logged before the null check, so the event is sent even when intent data is missing.
        BackgroundExecutor.getInstance().execute(() -> trackScreenEvent(referralCode));

        if (null == intentData) {
            return;
        }
        enteredDetails = new UserEnteredDetails(email, name, referralCode);
        if (!canProceedWithDetails(enteredDetails)) return;

        applyOtpAndRegister(enteredDetails);
    }

    @Override
    public void start() {
        super.start();
        // The view gets the gate here, before any submission can reach registerUser.
        view.attachToView(taskQueue);
        analytics.postSignupPageOpened();
        if (null == intentData) {
            view.goBack();
            return;
        }
        // Chat-app logins are put into the not-consented state, so canProceedWithDetails routes
        // them through checkGdprConsent.
        if (intentData.getUser().isLoggedInViaChatApp()) {
            intentData.getUser().gdprConsentTaken = false;
        }
        loadReferralCode();
    }

    /**
     * Writes the entered fields into the User held by the intent data and remembers the referral
     * code on the presenter. The TrueProfile payload and signature are added only when the
     * verification flag is set and a profile exists.
     */
    public final User fillUserFromDetails(UserEnteredDetails enteredDetails) {
        final User user = intentData.getUser();
        boolean isVerifiedViaTrueCaller = intentData.isVerifiedViaTrueCaller();
        user.setGcmRegisterInput(UserPrefs.getGcmRegisterInput());
        user.email = enteredDetails.getEmail();
        user.name = enteredDetails.getName();
        user.referralCode = enteredDetails.getReferralCode();
        user.isLoggedViaTrueCaller = isVerifiedViaTrueCaller;
        referralCode = enteredDetails.getReferralCode();
        TrueProfile trueProfile = intentData.getTrueProfile();

        if (isVerifiedViaTrueCaller && null != trueProfile) {
            user.payload = trueProfile.payload;
            user.trueCallerSignature = trueProfile.signature;
        }
        return user;
    }
}
