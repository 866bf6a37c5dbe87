/*
 * Presents a phone sign-in screen and routes each way of logging in. A typed or picked number goes
 * to otpFlowRouter, and a Truecaller profile becomes a User that is logged in through
 * userRepository.loginWithToken, after a consent dialog when consent questions are pending. A
 * chat-app verification link is parsed and checked through userRepository.verifyAuthCode. The
 * country fields start with India defaults and are replaced by onCountrySelected, which start()
 * calls. lastRequestTime is shared across the flows and feeds getElapsedTime for analytics, and
 * most analytics and UI updates are posted through taskRunner.
 */
package com.lormevan.consumer.auth.presenters;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.AppInfo;
import com.lormevan.consumer.api.model.GenerateOtpResponse;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.auth.model.AuthUserResponseModel;
import com.lormevan.consumer.auth.model.AuthVerificationRequestData;
import com.lormevan.consumer.auth.model.UserAnalyticsData;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.core.api.model.Country;
import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.core.auth.model.LoginOptionModel;
import com.truecaller.android.sdk.TrueError;
import com.truecaller.android.sdk.TrueProfile;

import unnamed.AbConfigManager;
import unnamed.UserLoginListener;
import unnamed.AuthUrlParser;
import unnamed.AuthVerificationUriParser;
import unnamed.LoginOptionsBuilder;
import unnamed.TaskExecutor2;
import unnamed.AuthOptionsVm;
import unnamed.SignInView;
import unnamed.SmartLockHelper;
import unnamed.LoginOptionsView;
import unnamed.LoginAnalytics;
import unnamed.StringUtils4;
import unnamed.BackgroundExecutor;
import unnamed.ValidationUtils;
import unnamed.LoginInteractor2;
import unnamed.AuthOptionsRouter;
import unnamed.ConsentListener;
import unnamed.ResourceUtils;
import unnamed.AppUtils2;

/**
 * The presenter passes itself as the callback to sdkHelper, userRepository and the view, so
 * results from all three arrive at the methods of this class.
 */
public class AuthOptionPresenter extends BasePresenter implements SignInView {
    public final SmartLockHelper sdkHelper;
    public final AuthOptionsRouter view;
    /**
     * Set by onImageUriReceived and null when a link fails to parse; onAuthSuccess reads it for
     * new users, so it must belong to the link being verified.
     */
    public AuthVerificationRequestData authVerificationData;
    public String countryIsoCode;
    public String countryName;
    public final LoginInteractor2 userRepository;
    /**
     * Paired with the India defaults set in the constructor; onSignInStarted runs ValidationUtils
     * only while this is "+91".
     */
    public String dialCode = "+91";
    public String enteredPhone;
    /**
     * Millisecond timestamp of the latest sign-in attempt, set by onSignInStarted and
     * onSignInCancelled; while it is still zero, getElapsedTime reports 0.
     */
    public long lastRequestTime;
    /**
     * Set once a credential number is picked and never cleared, so later submits are tracked as
     * "Smart Lock" rather than "Manual".
     */
    public boolean smartLockUsed;
    /**
     * Set in start() when a user is logged in; requestOtpForUser disconnects sdkHelper only when
     * this is true.
     */
    public boolean smsRetrieverStarted;
    public Country country;
    public AppInfo appInfo;
    /**
     * Stored by onTrueProfileReceived; onUserSuccess reads its phone and country for new users.
     */
    public TrueProfile trueProfile;
    public final LoginAnalytics analyticsTracker;
    public final AuthUrlParser countryProvider;
    public final LoginOptionsView loginNavigator;
    public final String gaCategory;
    public final UserLoginListener otpFlowRouter;
    public boolean isTrueCallerVerified = false;
    /**
     * Captured by onIntentResult on a cancelled result and passed to launchOtpVerification.
     */
    public User intentUser = null;
    public final TaskExecutor2 taskRunner = BackgroundExecutor.getInstance();
    public final AuthVerificationUriParser deepLinkParser;

    /**
     * view.attach is called after every field is assigned, so the view receives a fully set-up
     * presenter.
     */
    public AuthOptionPresenter(SmartLockHelper sdkHelper, AuthUrlParser countryProvider, LoginAnalytics analyticsTracker, AuthOptionsRouter view, LoginInteractor2 userRepository, LoginOptionsView loginNavigator, String gaCategory, UserLoginListener otpFlowRouter) {
        this.countryName = "India";
        this.countryIsoCode = "IN";
        this.sdkHelper = sdkHelper;
        this.countryProvider = countryProvider;
        this.analyticsTracker = analyticsTracker;
        this.view = view;
        this.userRepository = userRepository;
        this.loginNavigator = loginNavigator;
        this.gaCategory = gaCategory;
        this.otpFlowRouter = otpFlowRouter;
        this.deepLinkParser = new AuthVerificationUriParser();
        view.attach(this);
    }

    private void showLoginOptions(AuthOptionsVm loginState) {
        this.loginNavigator.onLoginOptionSelected(loginState);
    }

    private void trackErrorEvent(String errorMessage) {
        AppInfo appInfo = this.appInfo;
        // "N/A" stands in for the label until onAppInfoReceived stores an app.
        String appLabel = appInfo == null ? "N/A" : appInfo.label;
        this.analyticsTracker.trackChatAppLoginFailed(this.loginNavigator.getGaCategoryForLoginOptions(), appLabel, errorMessage);
    }

    private void trackAppLabel() {
        LoginAnalytics loginAnalytics = this.analyticsTracker;
        AppInfo appInfo = this.appInfo;
        loginAnalytics.trackPhoneVerificationStarted(appInfo == null ? "N/A" : appInfo.label);
    }

    private void trackGaScreen(String appName) {
        this.analyticsTracker.trackChatAppLoginSuccess(this.loginNavigator.getGaCategoryForLoginOptions(), appName);
    }

    private void trackAppSelected(AppInfo appLabel) {
        LoginAnalytics loginAnalytics = this.analyticsTracker;
        String gaCategoryForLoginOptions = this.loginNavigator.getGaCategoryForLoginOptions();
        // Unlike the other tracking helpers, this sends a null label rather than "N/A" when no app
        // is given.
        String str = null;
        if (appLabel != null) {
            str = appLabel.label;
        }
        loginAnalytics.trackAlternateLoginClicked(gaCategoryForLoginOptions, str);
    }

    /**
     * Runs through postError on taskRunner.execute; it closes any progress dialog before the
     * generic toast.
     */
    private void showError() {
        this.view.dismissProgressDialog();
        this.view.showToast(R.string.error_occurred);
    }

    @Override
    public void onCountrySelected(Country country) {
        // The previous ISO code is compared before the fields are overwritten, so the tracked
        // "changed" value reflects a real change of country.
        boolean changed = !this.countryIsoCode.equals(country.getCountryIsoCode());
        this.country = country;
        this.dialCode = country.getCountryCode();
        this.countryName = country.getCountryName();
        this.countryIsoCode = country.getCountryIsoCode();
        // Spaces become hyphens in the stored name; the comparison uses the ISO code instead.
        this.countryName = this.countryName.replace(' ', '-');
        this.loginNavigator.setCountryCodeConfig(country);
        // changed is sent as the text "true" or "false"; when start() selects the session country
        // and it is IN, the default, this reports "false".
        this.analyticsTracker.trackCountryChanged(this.dialCode, String.valueOf(changed));
    }

    @Override
    public void onSignInStarted() {
        boolean performLogin;
        boolean validPhone;
        // A null dial code or empty input stops here, before lastRequestTime is set and before
        // anything is tracked.
        if (this.dialCode == null || StringUtils4.isEmpty(this.enteredPhone)) {
            this.view.showEmptyPhoneError();
            return;
        }
        // The dial code is stripped from enteredPhone by AppUtils2, and the result may still be
        // empty.
        String fullPhone = getFullPhoneNumber();
        this.lastRequestTime = System.currentTimeMillis();
        String error = null;
        if (StringUtils4.isEmpty(fullPhone)) {
            performLogin = false;
            validPhone = false;
            error = this.view.showEmptyPhoneError();
        } else if (fullPhone.contains("+") || ("+91".equals(this.dialCode) && !ValidationUtils.isValidPhoneNumber(fullPhone))) {
            performLogin = false;
            validPhone = false;
            error = this.view.showInvalidPhoneError();
        } else {
            performLogin = true;
            // validPhone is false in every branch, so setRefreshing gets false on success and true
            // on the failure path below.
            validPhone = false;
        }
        // The attempt is tracked whether or not the number passed the checks.
        this.analyticsTracker.trackPhoneVerificationStarted(this.smartLockUsed ? "Smart Lock" : "Manual");
        if (performLogin) {
            this.loginNavigator.setRefreshing(validPhone);
            // The accepted number is wrapped in a User with dial code and ISO code and handed to
            // otpFlowRouter together with the attempt time.
            User user = new User();
            user.countryCode = this.dialCode;
            user.countryIsoCode = this.countryIsoCode;
            user.phone = fullPhone;
            this.otpFlowRouter.onLoginSuccess(user, this.lastRequestTime);
            return;
        }
        // On the failure path the error text returned by the view is sent with the elapsed time.
        this.loginNavigator.setRefreshing(true);
        this.view.hideProgress();
        this.analyticsTracker.trackPhoneNumberSubmitted(this.smsRetrieverStarted, error, getElapsedTime());
    }

    @Override
    public void onTrueProfileReceived(TrueProfile trueProfile) {
        User user;
        // Measured from lastRequestTime, which onSignInCancelled sets when the Truecaller route is
        // chosen.
        long elapsedTime = getElapsedTime();
        this.analyticsTracker.trackTruecallerSuccess(elapsedTime, this.gaCategory);
        this.view.showProgressDialog("");
        this.trueProfile = trueProfile;
        // The flag is set before the login, so buildAnalyticsData marks the resulting user as
        // verified.
        this.isTrueCallerVerified = true;
        this.userRepository.saveTrueCallerProfile(trueProfile);
        User user2 = this.userRepository.createUserFromTrueCaller(this.countryProvider, trueProfile);
        // With no consent questions pending, the user is saved at once; otherwise saving waits for
        // the accept callback of the consent dialog.
        if (this.userRepository.getGdprQuestions() == null) {
            saveUser(user2);
            return;
        }
        AuthOptionsRouter authOptionsRouter = this.view;
        user = user2;
        authOptionsRouter.showConsentDialog(createGdprCallback(user));
    }

    @Override
    public void onTrueProfileError(TrueError trueError) {
        this.analyticsTracker.trackTruecallerError(trueError, this.gaCategory);
        // Cleared so that a later login is not counted as Truecaller-verified in
        // buildAnalyticsData.
        this.isTrueCallerVerified = false;
        this.view.showTrueCallerError();
    }

    @Override
    public void onPhoneVerified(String phone) {
        this.analyticsTracker.setReferrer(phone);
    }

    @Override
    public void onActivityResult(int requestType, int responseType, Intent data) {
        this.sdkHelper.handleActivityResult(requestType, responseType, data);
    }

    @Override
    public void onHintPickerShown(int errorType) {
        this.analyticsTracker.trackHintDisplayed(errorType);
    }

    @Override
    public void onError2(int errorType, ServerErrorModel message) {
        // Responses that arrive after stop() are dropped without touching the view.
        if (isStopped()) {
            return;
        }
        this.view.hideProgress();
        // Every listed type shows the server message and they differ only in tracking: 1001 as a
        // failed phone submission, 1002 as a failed sign-in that also opens a dialog for code 59,
        // and 1003 as a chat-app failure. Other types only hide progress.
        switch (errorType) {
            case 1001:
                this.view.showErrorMessage(message.message);
                long timeTaken = getElapsedTime();
                this.analyticsTracker.trackPhoneNumberSubmitted(this.smsRetrieverStarted, message.message, timeTaken);
                return;
            case 1002:
                this.view.showErrorMessage(message.message);
                if (message.code == 59) {
                    this.view.showErrorDialog(message.message);
                }
                this.analyticsTracker.trackSignInFailed(message.message);
                return;
            case 1003:
                this.view.showErrorMessage(message.message);
                postErrorEvent(message.message);
                return;
            default:
                return;
        }
    }

    @Override
    public void onSignInCancelled() {
        // The timer restarts here so that onTrueProfileReceived measures time from this moment.
        this.lastRequestTime = System.currentTimeMillis();
        this.taskRunner.runOnMainThread(() -> trackTruecallerLogin());
    }

    @Override
    public void onErrorMessage(String error) {
        // The argument becomes the enteredPhone that onSignInStarted validates.
        this.enteredPhone = error;
    }

    @Override
    public void onAuthSuccess(AuthUserResponseModel model) {
        // A missing model or a missing new-user flag shows the generic error toast and tracks a
        // chat-app failure with the text "ERROR".
        if (model == null || model.isNewUser() == null) {
            postError();
            postErrorEvent("ERROR");
            return;
        }
        this.view.hideProgress();
        AppInfo appInfo = this.appInfo;
        final String appName = appInfo == null ? "N/A" : appInfo.label;
        boolean isNewUser = model.isNewUser() != null ? model.isNewUser().booleanValue() : false;
        // isUserPresent is set to the inverse of isNewUser, so that buildAnalyticsData classifies
        // the model the same way.
        model.isUserPresent = !isNewUser;
        model.setLoggedInViaChatApp(true);
        model.setChatAppName(appName);
        // A new user has no stored phone, so it is copied from the link data; this requires
        // authVerificationData from onImageUriReceived to still be set.
        if (isNewUser) {
            model.countryCode = this.authVerificationData.getCountryCode();
            model.phone = this.authVerificationData.getPhone();
            model.countryIsoCode = this.authVerificationData.getCountryIsoCode();
        }
        UserAnalyticsData buildAnalyticsData = buildAnalyticsData(model);
        // The login-success analytics run on the main thread after the model is handed on.
        this.otpFlowRouter.onUserAnalyticsUpdated(model, buildAnalyticsData);
        this.taskRunner.runOnMainThread(() -> trackGaScreen(appName));
    }

    @Override
    public void onImageUriReceived(Uri imageUri) {
        // Nothing happens for a null uri or while AbConfigManager has chat-app login switched off.
        if (imageUri != null && AbConfigManager.getInstance().isLoginViewChatAppEnabled()) {
            AuthVerificationRequestData parseVerificationRequest = this.deepLinkParser.parseVerificationRequest(imageUri);
            this.authVerificationData = parseVerificationRequest;
            // On a parse failure authVerificationData stays null, and the user sees an
            // invalid-link snackbar.
            if (parseVerificationRequest == null) {
                this.view.showSnackbar(ResourceUtils.getString(R.string.invalid_link));
                LoginAnalytics loginAnalytics = this.analyticsTracker;
                String gaCategoryForLoginOptions = this.loginNavigator.getGaCategoryForLoginOptions();
                AppInfo appInfo = this.appInfo;
                loginAnalytics.trackInvalidChatAppLink(gaCategoryForLoginOptions, appInfo == null ? null : appInfo.label);
                return;
            }
            this.view.showProgress();
            // Verification is sent with this presenter as the listener, and the verification start
            // is tracked with the app label.
            this.userRepository.verifyAuthCode(this.authVerificationData, this);
            this.taskRunner.runOnMainThread(() -> trackAppLabel());
        }
    }

    @Override
    public void pause() {
        super.pause();
        this.loginNavigator.showOtpScreen();
    }

    @Override
    public void onCredentialSelected(String number, boolean shouldContinue) {
        // An empty number is ignored. Otherwise smartLockUsed is set even when shouldContinue is
        // false, so a later manual submit is still labelled Smart Lock.
        if (!StringUtils4.isEmpty(number)) {
            this.loginNavigator.showMessage(number);
            this.smartLockUsed = true;
            if (shouldContinue) {
                // Sign-in starts from the number already stored through the callbacks;
                // onCredentialSelected itself does not assign enteredPhone.
                onSignInStarted();
                this.analyticsTracker.trackPhoneSelected();
            }
        }
    }

    @Override
    public void onCredentialError(int resolvableErrorCode) {
        // Only code -2 is tracked, and every other error code is ignored.
        if (-2 == resolvableErrorCode) {
            this.analyticsTracker.trackPhoneNotSelected();
        }
    }

    @Override
    public void hideProgress() {
        // Opens the country picker with the current selection, which is null until
        // onCountrySelected has run, and with this presenter as the listener.
        this.view.showCountryPicker(this.country, this);
    }

    @Override
    public void start() {
        super.start();
        if (this.userRepository.isUserLoggedIn()) {
            // The credential request is sent only for a logged-in user, which also enables the
            // sdkHelper disconnect in requestOtpForUser.
            this.sdkHelper.requestCredentials(this);
            this.smsRetrieverStarted = true;
        }
        // The country is looked up from the session token, so the India defaults are replaced on
        // every start.
        onCountrySelected(this.countryProvider.getCountryByIso(this.userRepository.getSessionToken()));
        // Login options are built only when chat-app login is enabled; otherwise the navigator
        // just shows progress.
        if (AbConfigManager.getInstance().isLoginViewChatAppEnabled()) {
            this.taskRunner.runOnMainThread(() -> loadLoginOptions());
        } else {
            this.loginNavigator.showProgress();
        }
    }

    @Override
    public void stop() {
        super.stop();
        // The repository is stopped and the view detached, which undoes the attach from the
        // constructor.
        this.userRepository.stop();
        this.view.detach(this);
    }

    /**
     * Builds the login-option state from the repository option, Truecaller availability and the
     * session country. It tracks a view of the chat-app button when one exists, then hands the
     * state to loginNavigator via taskRunner.execute.
     */
    public final void loadLoginOptions() {
        LoginOptionModel loginOptionModel = this.userRepository.getLoginOption();
        LoginOptionsBuilder builder = new LoginOptionsBuilder(loginOptionModel, isVerificationAvailable(), this.countryProvider.getCountryByIso(this.userRepository.getSessionToken()));
        final AuthOptionsVm loginState = builder.buildLoginState();
        if (loginState.getChatAppLoginButtonVm() != null) {
            AppInfo appInfo = loginState.getChatAppLoginButtonVm().getAppInfo();
            this.analyticsTracker.trackAlternateLoginViewed(this.loginNavigator.getGaCategoryForLoginOptions(), appInfo == null ? null : appInfo.label);
        }
        this.taskRunner.execute(() -> showLoginOptions(loginState));
    }

    public final boolean isVerificationAvailable() {
        // Both the AbConfigManager flag and the navigator's eligibility must hold.
        return AbConfigManager.getInstance().isShowTrueCaller() && this.loginNavigator.isEligible();
    }

    public final void postError() {
        this.taskRunner.execute(() -> showError());
    }

    /**
     * Accepting marks consent on the user and clears the stored questions before saving. Rejecting
     * only notifies the view, so the user is not saved.
     */
    public final ConsentListener createGdprCallback(final User user) {
        return new ConsentListener() {
            @Override
            public void onConsentAccepted() {
                user.gdprConsentTaken = true;
                AuthOptionPresenter.this.userRepository.clearGdprQuestions();
                AuthOptionPresenter.this.saveUser(user);
            }

            @Override
            public void onConsentRejected() {
                AuthOptionPresenter.this.view.handleConsentRejected();
            }
        };
    }

    public final void saveUser(User user) {
        // The user is sent as JSON, with this presenter as the callback for the result.
        this.userRepository.loginWithToken(user.toJson(), this);
    }

    @Override
    public void onUserSuccess(User user) {
        // A null user shows the generic error toast through postError.
        if (user == null) {
            postError();
            return;
        }
        // A user counts as new only when isUserPresent is explicitly false; a null value is
        // treated as an existing user.
        boolean isNewUser = user.isUserPresent != null && !user.isUserPresent.booleanValue();
        UserAnalyticsData accountAnalytics = buildAnalyticsData(user);
        if (isNewUser) {
            this.view.dismissProgressDialog();
            // Reads trueProfile, so this branch relies on onTrueProfileReceived having run. The
            // first dialCodePrefix.length() characters are cut from the phone number: with a
            // prefix of "+91", "+919812345678" becomes "9812345678".
            String rawPhone = this.trueProfile.phoneNumber;
            String dialCodePrefix = this.countryProvider.getCountryCode2(this.trueProfile.countryCode);
            String countryIsoCode = this.trueProfile.countryCode;
            GenerateOtpResponse model = new GenerateOtpResponse();
            // The OTP screen gets a fresh response marked as a new user, with no consent questions
            // and a zero timeout.
            model.isUserPresent = false;
            model.gdprQuestions = null;
            model.otpTimeout = 0;
            requestOtpForUser(model, rawPhone.substring(dialCodePrefix.length(), rawPhone.length()), dialCodePrefix, countryIsoCode, true);
            return;
        }
        // An existing user ends the screen with RESULT_OK, carrying the user and the analytics
        // data.
        Intent intent = new Intent();
        intent.putExtra("user", user);
        intent.putExtra("user_analytics_data", accountAnalytics);
        // The caller receives the user and its analytics.
        this.view.setResult(Activity.RESULT_OK, intent);
        this.view.finish();
    }

    public final void requestOtpForUser(GenerateOtpResponse model, String phone, String dialCode, String countryIsoCode2, boolean isTrueCaller) {
        User user = new User();
        user.phone = phone;
        user.countryCode = dialCode;
        user.countryIsoCode = countryIsoCode2;
        user.isLoggedViaTrueCaller = isTrueCaller;
        this.view.launchOtpVerification(user, model, this.intentUser, isTrueCaller, this.lastRequestTime);
        // sdkHelper is disconnected only if start() connected it.
        if (this.smsRetrieverStarted) {
            this.sdkHelper.disconnect();
        }
        // Detailed submission tracking is skipped for Truecaller logins, and the only caller in
        // this class passes true.
        if (!isTrueCaller) {
            this.analyticsTracker.trackPhoneNumberSubmittedDetailed(model.isUserPresent, false, this.smsRetrieverStarted, this.smartLockUsed, getElapsedTime());
        }
    }

    public final UserAnalyticsData buildAnalyticsData(User user) {
        boolean isNewUser = user.isUserPresent != null && !user.isUserPresent.booleanValue();
        // Uses the same rule for new users as onUserSuccess, with elapsed time measured from
        // lastRequestTime.
        UserAnalyticsData accountAnalytics = new UserAnalyticsData(isNewUser, false, this.isTrueCallerVerified, user.referralCode, false, this.gaCategory, getElapsedTime());
        accountAnalytics.setLoggedInViaChatApp(user.isLoggedInViaChatApp());
        accountAnalytics.setChatAppName(user.getChatAppName());
        return accountAnalytics;
    }

    @Override
    public void onIntentResult(int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK, which is forwarded before finishing; 0 is RESULT_CANCELED, in
        // which case any user in the data is kept for the next OTP launch.
        if (resultCode == -1) {
            this.view.setResult(-1, data);
            this.view.dismissProgressDialog();
            this.view.finish();
        } else if (resultCode == 0) {
            User user = this.userRepository.getUserFromIntent(data);
            if (user != null) {
                this.intentUser = user;
            }
        }
    }

    public final String getFullPhoneNumber() {
        return AppUtils2.removeCountryPrefix(this.enteredPhone, this.dialCode);
    }

    public final void postErrorEvent(final String errorMsg) {
        this.taskRunner.runOnMainThread(() -> trackErrorEvent(errorMsg));
    }

    public final long getElapsedTime() {
        // For example, if lastRequestTime is 1,000 and the clock reads 4,500, the result is 3,500.
        return this.lastRequestTime != 0 ? System.currentTimeMillis() - this.lastRequestTime : 0L;
    }

    private void trackTruecallerLogin() {
        this.analyticsTracker.trackPhoneVerificationStarted("Truecaller");
        this.analyticsTracker.trackTruecallerSelected();
        this.analyticsTracker.trackAlternateLoginClicked(this.loginNavigator.getGaCategoryForLoginOptions(), "Truecaller");
    }

    @Override
    public void onAppInfoReceived(String userEnteredMessage, final AppInfo appInfo) {
        // The app is stored first so that later success and error events carry its label; the chat
        // app opens only for a non-empty message.
        this.appInfo = appInfo;
        this.taskRunner.runOnMainThread(() -> trackAppSelected(appInfo));
        if (StringUtils4.isEmpty(userEnteredMessage)) {
            return;
        }
        this.view.openChatApp(userEnteredMessage);
    }
}
