/*
 * Drives OTP login, sign-up and phone-number change from a shared OTPVerificationConfig. resendOtp
 * requests a code of type "update" or "login", depending on whether the phone changed. submitOtp
 * validates the input, shows progress, then applyCode either updates the phone or saves the user's
 * details. Analytics are tracked only while the phone is unchanged. Results return through three
 * response listeners that map failures to action codes 20, 21 and 22. For a new user with a
 * referral code, or with fraud detection enabled, saving waits for the web token gate before the
 * device token is attached.
 */
package com.lormevan.consumer.auth.presenters;

import com.android.volley.VolleyError;
import com.lormevan.consumer.R;
import com.lormevan.consumer.auth.model.OTPVerificationConfig;
import com.lormevan.consumer.auth.model.UserEnteredDetails;
import com.lormevan.consumer.core.api.model.User;
import com.truecaller.android.sdk.TrueProfile;

import unnamed.AbConfigManager;
import unnamed.AnalyticsParams;
import unnamed.OtpAnalyticsTracker;
import unnamed.AppUtils2;
import com.google.gson.JsonObject;
import unnamed.ResourceUtils;
import unnamed.ResponseListener;
import unnamed.SignupReferralInteractor;
import unnamed.SmsRetrieverClient;
import unnamed.StringUtils4;
import unnamed.UserPrefs;
import unnamed.ValidationUtils;
import unnamed.WebTokenGate;

public class PhoneAuthPresenter implements PhoneAuthContract {

    public SmsRetrieverClient smsClient;
    public AuthListener listener;
    public OTPVerificationConfig config;
    public OtpAnalyticsTracker analyticsTracker;
    /**
     * Copied from the config at construction; a later setConfig does not refresh it.
     */
    public boolean isNewUser;
    /**
     * Set by the view; it is reported in analytics, and when true a successful phone update tracks
     * an extra event.
     */
    public boolean otpAutoDetected;
    public SignupReferralInteractor interactor;
    /**
     * The same gate is given to the SMS retriever in startSmsListening and is waited on in
     * updateUserDetails before the device token is read.
     */
    public WebTokenGate tokenGate;

    public PhoneAuthPresenter(OTPVerificationConfig config, SmsRetrieverClient smsClient, AuthListener listener,
                              OtpAnalyticsTracker analyticsTracker) {
        this.config = config;
        this.listener = listener;
        this.smsClient = smsClient;
        this.interactor = new SignupReferralInteractor();
        this.isNewUser = config.isNewUser;
        this.analyticsTracker = analyticsTracker;
        this.tokenGate = new WebTokenGate();
    }

    @Override
    public void setOtpAutoDetected(boolean otpAutoDetected) {
        this.otpAutoDetected = otpAutoDetected;
    }

    @Override
    public void startSmsListening() {
        smsClient.startSmsRetriever(tokenGate);
    }

    @Override
    public void setConfig(OTPVerificationConfig config) {
        // Every later check reads this config, but isNewUser keeps the value taken at
        // construction.
        this.config = config;
    }

    @Override
    public void resendOtp() {
        // The request is sent in both modes, but the resend is tracked only for login, not for a
        // phone change.
        sendOtpRequest();

        if (isPhoneUnchanged()) {
            analyticsTracker.trackResend();
        }
    }

    @Override
    public void submitOtp(String otp, UserEnteredDetails details) {
        // The two branches differ on failure. The new-user branch returns without hiding progress.
        // The existing-user branch hides progress, and on success shows the login progress
        // message.
        if (isNewUser) {
            boolean valid = validateInput(otp, details);
            if (valid) {
                smsClient.showLoading();
                if (isPhoneUnchanged()) {
                    analyticsTracker.trackSignupDetails(config.isVerifiedViaTrueCaller,
                            config.isReferralCodeAutoDetected, otpAutoDetected,
                            config.userAuthObj.referralCode);
                }
            } else {
                return;
            }
        } else if (!validateInput(otp, details)) {
            smsClient.hideProgress();
            return;
        } else {
            smsClient.showProgress(ResourceUtils.getString(R.string.login_progress_msg));
        }

        // Reached only once validation has passed.
        applyCode(otp, details);

        if (isPhoneUnchanged()) {
            // Milliseconds since the phone was submitted: submitted at 1,000 and now 31,000 gives
            // 30,000.
            final long timeSincePhoneSubmit = getTimeSincePhoneSubmit();
            analyticsTracker.trackOtpVerification(isNewUser, otpAutoDetected,
                    config.isOtpAutomaticallyDetected, timeSincePhoneSubmit);
        }
    }

    /**
     * Always returns false, so validateInput can return it directly as a failed check. Unlike the
     * other paths, it null-checks the listener.
     */
    public final boolean showConsentRequired() {
        smsClient.showError(ResourceUtils.getString(R.string.ask_for_consent));
        if (listener != null) {
            listener.onConsentRequired();
        }
        return false;
    }

    public final long getTimeSincePhoneSubmit() {
        return System.currentTimeMillis() - config.phoneNumberSubmitTime;
    }

    /**
     * Email is checked before name, so at most one error is shown per call. Analytics tell a
     * missing value from a malformed one by whether the field is empty.
     */
    public boolean validateDetails(UserEnteredDetails details) {
        if (isInvalidEmail(details.getEmail())) {
            smsClient.showError(ResourceUtils.getString(R.string.wrong_email));
            listener.onEmailInvalid();
            if (StringUtils4.isEmpty(details.getEmail())){
                analyticsTracker.trackEmailMissing();
            } else {
                analyticsTracker.trackEmailInvalid();
            }
            return false;
        }

        String invalidNameMessage = AppUtils2.validateName(details.getName());
        if (!StringUtils4.isEmpty(invalidNameMessage)) {
            smsClient.showError(invalidNameMessage);
            listener.onNameInvalid();
            if (StringUtils4.isEmpty(details.getName())){
                analyticsTracker.trackNameMissing();
            } else {
                analyticsTracker.trackNameInvalid();
            }
            return false;
        }

        return true;
    }

    public final boolean isInvalidEmail(String email) {
        // An empty email counts as invalid, so a new user must supply one.
        return StringUtils4.isEmpty(email) || !ValidationUtils.isValidEmail(email);
    }

    public final boolean isPhoneUnchanged() {
        return !config.isPhoneNumberChanged;
    }

    public final boolean isPhoneChanged() {
        return config.isPhoneNumberChanged;
    }

    /**
     * Checks run in a fixed order: details (new users only), then consent, then the code. The
     * first failure ends the check.
     */
    public final boolean validateInput(String otp, UserEnteredDetails details) {
        if (isNewUser && !validateDetails(details)) {
            return false;
        }

        Boolean gdprConsentTaken = config.userAuthObj.gdprConsentTaken;

        // if gdprConsentTaken is null then no need to check consent
        if (gdprConsentTaken != null && !gdprConsentTaken) {
            return showConsentRequired();
        }

        if (!isNewUser) {
            return isOtpLengthValid(otp);
        } else return config.isVerifiedViaTrueCaller || isOtpLengthValid(otp);
    }

    public final boolean isOtpLengthValid(String otp) {
        // Requires exactly four characters without checking that they are digits. For example,
        // "1234" passes, while "" or "12345" fails and notifies the listener.
        boolean otpLengthValid = !StringUtils4.isEmpty(otp) && otp.length() == 4;
        if (!otpLengthValid) {
            listener.onOtpInvalid();
        }
        return otpLengthValid;
    }

    public final void sendOtpRequest() {
        // The same flag makes applyCode choose updatePhone over updateUserDetails.
        String type = isPhoneChanged() ? "update" : "login";
        interactor.requestOtpVerification(config.userAuthObj.phone, config.userAuthObj.countryCode,
                config.userAuthObj.countryIsoCode, type, otpSendListener);
    }

    public final ResponseListener<JsonObject> otpSendListener =
            new ResponseListener<JsonObject>() {
        @Override
        public void onResponse(JsonObject response) {
            listener.onOtpSent(response);
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            // Action code 22 marks a failed OTP send.
            listener.onError(22, error);
        }
    };

    public ResponseListener<JsonObject> phoneUpdateListener = new ResponseListener<JsonObject>() {
        @Override
        public void onResponse(JsonObject response) {
            if (otpAutoDetected) {
                analyticsTracker.trackPhoneUpdateOtp();
            }
            new AnalyticsParams().put("Manually Entered", !config.isOtpAutomaticallyDetected);

            // A successful phone update shows a message first, then tells the listener.
            smsClient.showMessage(R.string.phone_number_update_successfully);
            listener.onPhoneUpdateComplete();
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            // Action code 20 marks a failed phone update.
            listener.onError(20, error);
        }
    };

    public ResponseListener<User> loginListener = new ResponseListener<User>() {
        @Override
        public void onResponse(User response) {
            listener.onLoginSuccess(response);
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            // Action code 21 marks a failed login or profile save, for both new and existing
            // users.
            listener.onError(21, error);
        }
    };

    public final void saveUser(User user) {
        interactor.updateUserProfile(isNewUser, user, loginListener);
    }

    public final void applyCode(String code, UserEnteredDetails details) {
        // The code is stored on the config's user object before branching, so updateUserDetails
        // sends it as part of that same object.
        config.userAuthObj.code = code;

        if (config.isPhoneNumberChanged) {
            updatePhone(code);
        } else {
            updateUserDetails(details);
        }
    }

    public final void updatePhone(String otp) {
        // Builds a fresh User holding only the phone fields, code, consent flag and GCM id, and
        // sends it under the existing user's id.
        final User requestUser = new User();
        requestUser.phone = config.userAuthObj.phone;
        requestUser.countryCode = config.userAuthObj.countryCode;
        requestUser.countryIsoCode = config.userAuthObj.countryIsoCode;
        requestUser.code = otp;
        requestUser.gdprConsentTaken = config.userAuthObj.gdprConsentTaken;
        requestUser.setGcmRegisterInput(UserPrefs.getGcmRegId());
        interactor.updateUserProfileById(config.userAuthObj.id, requestUser, phoneUpdateListener);
    }

    public void updateUserDetails(UserEnteredDetails details) {
        final User existingUser = config.userAuthObj;
        final boolean isVerifiedViaTrueCaller = config.isVerifiedViaTrueCaller;
        // This is the same object as config.userAuthObj, so every field set below also changes the
        // config.
        final User userToSave = existingUser;
        userToSave.setGcmRegisterInput(UserPrefs.getGcmRegId());
        if (isNewUser) {
            userToSave.email = details.getEmail();
            userToSave.name = details.getName();
            userToSave.referralCode = details.getReferralCode();
            userToSave.isLoggedViaTrueCaller = isVerifiedViaTrueCaller;
            TrueProfile trueUserProfile = config.trueProfile;
            // The TrueCaller payload and signature are copied only when the flag is set and a
            // profile is present.
            if (isVerifiedViaTrueCaller && trueUserProfile != null) {
                userToSave.payload = trueUserProfile.payload;
                userToSave.trueCallerSignature = trueUserProfile.signature;
            }

            // The device web token is needed when a referral code was entered or fraud detection
            // is enabled.
            if (!StringUtils4.isEmpty(userToSave.referralCode)
                    || AbConfigManager.getInstance().isReferralFraudDetectionEnabled()) {
                // If the gate is not ready, saving moves to the gate's callback and this call
                // returns without saving. The token is then read when the callback runs.
                if (!tokenGate.isReady()) {
                    final User u = userToSave;
                    tokenGate.whenReady(() -> attachWebTokenAndSave(u));
                    return;
                }
                String token = UserPrefs.getDeviceWebToken();
                // An empty stored token is sent as null.
                userToSave.setDeviceWebToken(StringUtils4.isEmpty(token) ? null : token);
            }
        }

        saveUser(userToSave);
    }

    /**
     * The deferred form of the inline token step, with the same rule that an empty token becomes
     * null.
     */
    private void attachWebTokenAndSave(User user) {
        final String token = UserPrefs.getDeviceWebToken();
        user.setDeviceWebToken(StringUtils4.isEmpty(token) ? null : token);
        saveUser(user);
    }
}
