/*
 * Handles the step after a phone number is submitted. It asks LoginInteractor for the login modes
 * of the number, or reuses a cached response, then routeLoginMode sends the user to OTP
 * verification, to authNavigator.onLoginSuccess, or to a direct user fetch when OTP is bypassed.
 * currentMode is set while the OTP model is prepared and decides how onUserVerified finishes.
 * loginModeResponse, lastLoginModeRequest and lastLoginApiTime form the cache that
 * isLoginApiRequired checks. Timings for analytics come from phoneNumberSubmitTime, and the
 * observer registered in the constructor is removed in stop().
 */
package com.lormevan.consumer.auth.presenters;

import android.net.Uri;

import com.lormevan.consumer.api.model.GenerateOtpResponse;
import com.lormevan.consumer.api.model.LoginModeResponse;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.auth.model.ChatAppLoginOption;
import com.lormevan.consumer.auth.model.LoginModeRequestData;
import com.lormevan.consumer.auth.model.OTPVerificationConfig;
import com.lormevan.consumer.auth.model.OtpVerificationModel;
import com.lormevan.consumer.auth.model.UserAnalyticsData;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.core.auth.model.LoginOption;
import com.lormevan.consumer.core.auth.model.LoginOptionModel;
import com.lormevan.consumer.on_boarding.model.AuthIntentData;

import java.util.ArrayList;
import java.util.List;

import unnamed.UserPrefs;
import unnamed.AbConfigManager;
import unnamed.AuthNavigator;
import unnamed.LoginInteractor;
import unnamed.SignUpAnalytics;
import unnamed.MediaPlayerView;
import unnamed.StringUtils4;
import unnamed.BackgroundExecutor;
import unnamed.PermissionUtils;
import unnamed.DeepLinkRouter2;
import unnamed.OtpVerificationCallback;
import unnamed.AppUtils2;

public class AuthPresenter extends BasePresenter implements MediaPlayerView {
    public SignUpAnalytics otpView;
    /**
     * Set by showMessage and copied into every UserAnalyticsData built here.
     */
    public String otpCode;
    /**
     * Set in start() when the interactor reports a logged-in user, and reported with each signup
     * result.
     */
    public boolean smsListening;
    public final AuthIntentData authIntentData;
    public final LoginInteractor otpRequester;
    public final OtpVerificationCallback authNavigator;
    /**
     * Time of the last non-null login-mode response; it is zero before that, and it starts the
     * cache window.
     */
    public long lastLoginApiTime;
    public LoginModeResponse loginModeResponse;
    public boolean isVerifiedUser;
    public long phoneNumberSubmitTime;
    public final AuthNavigator authView;
    public boolean isNewUser;
    /**
     * Stays -1 until prepareOtpModel runs, then holds 0 for an existing user or 1 for a new one;
     * -1 takes the default branch in onUserVerified.
     */
    public int currentMode = -1;
    /**
     * Set by onLoginModes and cleared by onUserVerified; isAutoOtpMode needs it to be true.
     */
    public boolean loginModeFetched = false;
    /**
     * Recorded when the request is sent, and compared by isLoginApiRequired against the next
     * submitted number.
     */
    public LoginModeRequestData lastLoginModeRequest;

    public AuthPresenter(AuthIntentData authIntentData, LoginInteractor otpRequester, AuthNavigator authView, OtpVerificationCallback authNavigator, SignUpAnalytics otpView) {
        this.authIntentData = authIntentData;
        this.otpRequester = otpRequester;
        this.authView = authView;
        this.authNavigator = authNavigator;
        this.otpView = otpView;
        // Registered here and unregistered in stop().
        authView.registerObserver(this);
    }

    private void handlePermissionResult(int[] grantResults) {
        this.otpView.trackLocationPermission(PermissionUtils.areAllGranted(grantResults));
    }

    private void proceedWithUser(User user, UserAnalyticsData userAnalyticsData) {
        // isNewUser comes from onUserAnalyticsUpdated, which sets it before posting this call.
        if (this.isNewUser) {
            this.authNavigator.dismissOtpDialog();
            this.authNavigator.onLoginSuccess(user, false, null, userAnalyticsData, false, null, null, this.lastLoginApiTime);
            return;
        }
        this.authNavigator.dismissOtpDialog();
        this.authView.finishWithUser(user, userAnalyticsData);
    }

    @Override
    public void onUserSuccess(User user) {
        this.authView.hideLoader();
        this.authView.finishWithUser(user, buildAnalyticsData(user));
    }

    private void showOtpScreen(OtpVerificationModel otpModel) {
        // The same prepared model is passed to both authNavigator methods, in this order.
        this.authNavigator.onOtpVerified(otpModel, this);
        this.authNavigator.onOtpVerificationFailed(otpModel, this);
    }

    public final void sendOtp(User user) {
        // The loader is shown and input disabled while the request runs; onError2 hides the loader
        // and calls resetState.
        this.authView.showLoader();
        this.authView.setInputEnabled(false);
        this.otpRequester.requestOtp(user.phone, user.countryCode, user.countryIsoCode, 4, this);
    }

    public final void sendLoginModeRequest(User user) {
        this.authView.showLoader();
        this.authView.setInputEnabled(false);
        this.otpRequester.fetchLoginModes(user.phone, user.countryCode, user.countryIsoCode, 4, this);
        // The request data is saved at send time, together with the submit time, so a repeat
        // submit can be matched against it.
        this.lastLoginModeRequest = new LoginModeRequestData(user.phone, user.countryCode, user.countryIsoCode, this.phoneNumberSubmitTime);
    }

    public final boolean isOtpAuthMode() {
        // Auth modes 1, 2 and 3 use the OTP dialog.
        return this.authIntentData.getAuthMode() == 1 || this.authIntentData.getAuthMode() == 3 || this.authIntentData.getAuthMode() == 2;
    }

    public final boolean shouldShowTryOtherOption() {
        int authMode = this.authIntentData.getAuthMode();
        // Requires the AbConfigManager flag, at least one alternative login option, and auth mode
        // 1 or 2.
        return AbConfigManager.getInstance().isShouldShowTryOtherLoginOptions() && isLoginOptionAvailable() && (authMode == 1 || authMode == 2);
    }

    @Override
    public void setImageUri(Uri imageUri) {
        // Uris that are not auth-verification links are ignored.
        if (!DeepLinkRouter2.isAuthVerificationUri(imageUri)) {
            return;
        }
        this.authNavigator.openUri(imageUri);
    }

    @Override
    public void onUserVerified(User user, boolean isTrueCaller, UserAnalyticsData userAnalyticsData) {
        // Records isTrueCaller for later analytics, and clearing loginModeFetched makes
        // isAutoOtpMode false.
        this.isVerifiedUser = isTrueCaller;
        this.loginModeFetched = false;
        this.authView.hideLoader();
        if (userAnalyticsData == null) {
            userAnalyticsData = buildAnalyticsData(user);
        }
        UserAnalyticsData finalAnalyticsData = userAnalyticsData;
        // 0 dismisses the dialog and finishes, 1 dismisses it and hands the user to
        // onLoginSuccess, and any other value (-1 before an OTP model was prepared) finishes
        // without dismissing.
        switch (this.currentMode) {
            case 0:
                this.authNavigator.dismissOtpDialog();
                this.authView.finishWithUser(user, finalAnalyticsData);
                return;
            case 1:
                this.authNavigator.dismissOtpDialog();
                this.authNavigator.onLoginSuccess(user, false, null, finalAnalyticsData, false, null, null, this.lastLoginApiTime);
                return;
            default:
                this.authView.finishWithUser(user, finalAnalyticsData);
                return;
        }
    }

    /**
     * The model is filled on a background task and shown when the task completes, so currentMode
     * changes in the background. The dialog-displayed event is posted right away, before that task
     * finishes.
     */
    public final void loadOtpModeAsync(final LoginModeResponse loginModeResponse, final int currentAuthMode, final boolean shouldFlushListeners) {
        final OtpVerificationModel otpModel = new OtpVerificationModel();
        BackgroundExecutor.getInstance().newTask()
                .doInBackground(() -> prepareOtpModel(currentAuthMode, otpModel, loginModeResponse))
                .onPostExecute(() -> showOtpScreen(otpModel))
                .execute();
        this.otpView.postOtpDialogDisplayed(shouldFlushListeners);
    }

    private void prepareOtpModel(int mode, OtpVerificationModel otpModel, LoginModeResponse loginModeResponse) {
        this.currentMode = mode;
        otpModel.setUser(this.authIntentData.getUser());
        otpModel.setMode(this.currentMode);
        // The OTP timeout is read from the OTP entry of the response.
        otpModel.setOtpTimeout(loginModeResponse.getModeTimeOut(LoginModeResponse.AUTH_VERIFICATION_MODE.Companion.getOTP()));
        otpModel.setPhoneNumberSubmitTime(this.phoneNumberSubmitTime);
        otpModel.setLastLoginApiTime(this.lastLoginApiTime);
        otpModel.setConsentQuestions(loginModeResponse.getGdprQuestions());
        // The try-other option is attached only when shouldShowTryOtherOption allows it.
        if (shouldShowTryOtherOption()) {
            otpModel.setTryOtherOption(this.otpRequester.getTryOtherOption());
        }
    }

    @Override
    public long getCurrentPosition() {
        // Returns the phone-submit time, not a media position.
        return this.phoneNumberSubmitTime;
    }

    @Override
    public void onError2(int requestType, ServerErrorModel model) {
        // Ignored after stop(). Otherwise the loader and OTP dialog close, and 1001 is tracked as
        // a failed signup.
        if (isStopped()) {
            return;
        }
        this.authView.hideLoader();
        this.authView.resetState();
        if (!StringUtils4.isEmpty(model.message)) {
            this.authView.showMessage(model.message);
        }
        this.authNavigator.dismissOtpDialog();
        if (requestType == 1001) {
            this.otpView.onSignupResult(false, getTimeSincePhoneSubmit(), this.smsListening, null);
        }
    }

    @Override
    public void showMessage(String otp) {
        // Stores the value for later analytics and forwards it to otpView.setPhone.
        this.otpCode = otp;
        this.otpView.setPhone(otp);
    }

    @Override
    public void onLoginSuccess(User user, long startTime) {
        this.phoneNumberSubmitTime = startTime;
        this.authIntentData.setUser(user);
        // A fresh login-mode request is sent only when the cache cannot be reused; otherwise the
        // cached response is routed without flushing listeners.
        if (isLoginApiRequired(user, this.lastLoginModeRequest, this.loginModeResponse)) {
            sendLoginModeRequest(user);
        } else {
            routeLoginMode(this.loginModeResponse, false);
        }
    }

    @Override
    public void onLoginModes(LoginModeResponse response) {
        // The loader and loginModeFetched are updated before the stop check, so they change even
        // after stop().
        this.authView.hideLoader();
        this.loginModeFetched = true;
        if (isStopped()) {
            return;
        }
        if (response != null) {
            // A non-null response refreshes the cache and its timestamp, then is routed with
            // listeners flushed.
            this.lastLoginApiTime = System.currentTimeMillis();
            this.loginModeResponse = response;
            routeLoginMode(response, true);
        } else {
            // A null response is tracked as a failed signup, and nothing is routed.
            this.otpView.onSignupResult(false, getTimeSincePhoneSubmit(), this.smsListening, null);
        }
    }

    @Override
    public void setSelection(final int[] grantResults) {
        BackgroundExecutor.getInstance().runOnMainThread(() -> handlePermissionResult(grantResults));
    }

    @Override
    public void onOtpSent(GenerateOtpResponse response) {
        // The OTP response is wrapped in a LoginModeResponse with a single OTP mode, so it follows
        // the same path as onLoginModes.
        LoginModeResponse loginModeResponse = new LoginModeResponse();
        loginModeResponse.setStatus(response.status);
        loginModeResponse.setBypassOtp(response.bypassOtp);
        loginModeResponse.setGdprQuestions(response.gdprQuestions);
        loginModeResponse.setUserPresent(response.isUserPresent);
        List<LoginModeResponse.LoginMode> loginModeList = new ArrayList<>();
        LoginModeResponse.LoginMode loginMode = new LoginModeResponse.LoginMode();
        loginMode.setType(LoginModeResponse.AUTH_VERIFICATION_MODE.Companion.getOTP());
        // The cached OTP timeout wins when a previous response exists; otherwise the response's
        // own otpTimeout is used.
        loginMode.setTimeout(this.loginModeResponse != null ? this.loginModeResponse.getModeTimeOut(LoginModeResponse.AUTH_VERIFICATION_MODE.Companion.getOTP()) : response.otpTimeout);
        loginModeList.add(loginMode);
        loginModeResponse.setLoginModeList(loginModeList);
        onLoginModes(loginModeResponse);
    }

    @Override
    public void reset() {
        this.authView.hideLoader();
        // Input is reset only in auto OTP mode, which means mode 3 after modes were fetched.
        if (isAutoOtpMode()) {
            this.authView.resetState();
        }
    }

    @Override
    public void onError(String error) {
        if (!StringUtils4.isEmpty(error)) {
            this.authView.showMessage(error);
        }
        this.otpView.trackSignInFailed(this.isVerifiedUser, error);
    }

    public final boolean isAutoOtpMode() {
        return this.authIntentData.getAuthMode() == 3 && this.loginModeFetched;
    }

    @Override
    public void onUserAnalyticsUpdated(final User user, final UserAnalyticsData analytics) {
        // A null user is ignored. Otherwise isNewUser is the inverse of isUserPresent and is read
        // by proceedWithUser on the main thread.
        if (user == null) {
            return;
        }
        this.isNewUser = !user.isUserPresent;
        this.otpView.setSignUp(this.isNewUser);
        BackgroundExecutor.getInstance().runOnMainThread(() -> proceedWithUser(user, analytics));
    }

    public final void maybeShowTruecallerPrompt() {
        // The hint request is made at most once per install state. It needs the AbConfigManager
        // flag, no phone hint already available, and the stored asked flag still unset.
        boolean shouldAsk = AbConfigManager.getInstance().isShouldAskLocPermissionAtAuth() && !this.authView.isPhoneHintAvailable();
        boolean alreadyAsked = UserPrefs.hasLocPermissionAsked();
        if (shouldAsk && !alreadyAsked) {
            if (isStopped()) {
                return;
            }
            // The asked flag is set on the main thread, and the hint request follows immediately
            // after.
            BackgroundExecutor.getInstance().runOnMainThread(UserPrefs::setHasLocPermissionAsked);
            this.authView.requestPhoneHint();
        }
    }

    public final long getTimeSincePhoneSubmit() {
        // No zero check is made here: before onLoginSuccess sets phoneNumberSubmitTime, the result
        // equals the current clock in milliseconds.
        return System.currentTimeMillis() - this.phoneNumberSubmitTime;
    }

    public final UserAnalyticsData buildAnalyticsData(User user) {
        // Uses the presenter's isNewUser and isVerifiedUser rather than fields of the user, apart
        // from its Truecaller flag and referral code.
        UserAnalyticsData accountAnalytics = new UserAnalyticsData(this.isNewUser, user.isLoggedViaTrueCaller, this.isVerifiedUser, user.referralCode, false, this.otpCode, getTimeSincePhoneSubmit());
        return accountAnalytics;
    }

    @Override
    public void start() {
        super.start();
        if (this.otpRequester.isLoggedIn()) {
            this.smsListening = true;
        }
        // An auth-verification link carried by the intent is opened as soon as the screen starts.
        if (DeepLinkRouter2.isAuthVerificationUri(this.authIntentData.getAuthVerificationUri())) {
            this.authNavigator.openUri(this.authIntentData.getAuthVerificationUri());
        }
        maybeShowTruecallerPrompt();
    }

    @Override
    public void stop() {
        super.stop();
        // Stops the interactor and unregisters the observer added in the constructor.
        this.otpRequester.stop();
        this.authView.unregisterObserver(this);
    }

    @Override
    public void release() {
        // Sends the OTP again for the user stored in the intent data.
        sendOtp(this.authIntentData.getUser());
    }

    public final void routeLoginMode(LoginModeResponse loginModeResponse, boolean shouldFlushListeners) {
        // The order matters. Bypass fetches the user directly; an existing user gets OTP mode 0 or
        // an OTPVerificationConfig; a new user gets OTP mode 1 or onLoginSuccess. Every branch
        // then tracks a successful signup.
        this.isNewUser = !loginModeResponse.isUserPresent();
        this.otpView.setSignUp(this.isNewUser);
        if (loginModeResponse.getBypassOtp()) {
            requestLoginModes();
            this.otpView.trackOtpBypassed();
        } else if (loginModeResponse.isUserPresent()) {
            if (isOtpAuthMode()) {
                loadOtpModeAsync(loginModeResponse, 0, shouldFlushListeners);
            } else {
                OTPVerificationConfig otpModel = new OTPVerificationConfig();
                otpModel.userAuthObj = this.authIntentData.getUser();
                otpModel.isNewUser = this.isNewUser;
                otpModel.consentQuestions = loginModeResponse.getGdprQuestions();
                otpModel.otpTimeout = loginModeResponse.getModeTimeOut(LoginModeResponse.AUTH_VERIFICATION_MODE.Companion.getOTP());
                otpModel.phoneNumberSubmitTime = this.phoneNumberSubmitTime;
                otpModel.lastLoginApiTime = this.lastLoginApiTime;
                otpModel.shouldShowTryOtherOption = shouldShowTryOtherOption();
                // Auth mode 1 is labelled "First App Start", and every other mode "Signup page".
                otpModel.tryOtherOptionGaCategory = this.authIntentData.getAuthMode() == 1 ? "First App Start" : "Signup page";
                otpModel.isVerifiedViaTrueCaller = false;
                this.authNavigator.showOtpConfig(otpModel);
            }
        } else if (isOtpAuthMode()) {
            loadOtpModeAsync(loginModeResponse, 1, shouldFlushListeners);
        } else {
            User user = this.authIntentData.getUser();
            String gaCategory = this.authIntentData.getAuthMode() == 1 ? "First App Start" : "Signup page";
            this.authNavigator.onLoginSuccess(user, true, loginModeResponse, buildAnalyticsData(user), shouldShowTryOtherOption(), gaCategory, shouldFlushListeners, this.lastLoginApiTime);
        }
        this.otpView.onSignupResult(true, getTimeSincePhoneSubmit(), this.smsListening, Boolean.valueOf(this.isNewUser));
    }

    public final boolean hasChatAppLoginOption() {
        LoginOptionModel loginOptions = AbConfigManager.getInstance().getLoginOption();
        // Returns true at the first option of type 3 whose package resolves through
        // AppUtils2.getAppInfo; a null or empty list gives false.
        if (loginOptions != null && !AppUtils2.isNullOrEmptyCollection(loginOptions.getLoginOptions())) {
            for (LoginOption loginOptionsItem : loginOptions.getLoginOptions()) {
                if (loginOptionsItem != null && loginOptionsItem.getType() == 3 && AppUtils2.getAppInfo(((ChatAppLoginOption) loginOptionsItem).getAppPackageName()) != null) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    public final boolean isLoginOptionAvailable() {
        // Either Truecaller with OTP enabled, or chat-app login with an installed app, is enough.
        boolean isVerificationAvailable = AbConfigManager.getInstance().isShowTrueCaller() && this.authNavigator.isOtpEnabled();
        boolean isChatAppAvailable = AbConfigManager.getInstance().isLoginViewChatAppEnabled() && hasChatAppLoginOption();
        return isVerificationAvailable || isChatAppAvailable;
    }

    // The cached login modes are reused for the same number until the OTP timeout has passed.
    public final boolean isLoginApiRequired(User user, LoginModeRequestData lastLoginModeRequest, LoginModeResponse loginModeResponse) {
        // Any missing input forces a new call.
        if (user == null || lastLoginModeRequest == null || loginModeResponse == null) {
            return true;
        }
        // The timeout is in seconds and converted to milliseconds. For example, a timeout of 30
        // with lastLoginApiTime 100,000 keeps the cache valid until 130,000, so a same-number
        // submit at 125,000 reuses it.
        long timeExpiry = loginModeResponse.getModeTimeOut(LoginModeResponse.AUTH_VERIFICATION_MODE.Companion.getOTP()) * 1000;
        long nextValidCallTime = this.lastLoginApiTime + timeExpiry;
        long currentTime = System.currentTimeMillis();
        // Phone and dial code are compared case-insensitively, and the ISO code is not compared.
        boolean isValidReason = user.phone.equalsIgnoreCase(lastLoginModeRequest.getPhone()) && user.countryCode.equalsIgnoreCase(lastLoginModeRequest.getCountryCode());
        // A different number, an expired window, or a response that asks to always call forces a
        // new request.
        if (!isValidReason || nextValidCallTime < currentTime || loginModeResponse.shouldAlwaysCallLoginApi()) {
            return true;
        }
        return false;
    }

    public final void requestLoginModes() {
        // Shows the loader and sends the intent's user as JSON to fetchUser, with this presenter
        // as the callback.
        this.authView.showLoader();
        this.otpRequester.fetchUser(this.authIntentData.getUser().toJson(), this);
    }
}
