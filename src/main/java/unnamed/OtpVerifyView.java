package unnamed;

import com.lormevan.consumer.auth.model.OTPVerificationConfig;
import com.lormevan.consumer.auth.model.TryOtherOptionModel;
import com.lormevan.consumer.auth.model.UserAnalyticsData;
import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.core.api.model.UserPaymentMethod;

/**
 * Screen side of OTP verification. The OTP screens of the several login flows show only part of
 * it, so each step is a no-op unless the screen shows it.
 */
public interface OtpVerifyView {

    default void setupView(boolean isNewUser, int codeLength, int otpTimeout, boolean hasPaymentMethod,
                           boolean verifiedViaTrueCaller, TryOtherOptionModel tryOtherOption) {
        initOtpView(isNewUser, codeLength, otpTimeout, hasPaymentMethod, verifiedViaTrueCaller, tryOtherOption);
    }

    default void setConfig(OTPVerificationConfig config, String referralCode) {
        setupViews(config, referralCode);
    }

    default void setUser(User user) {
        showExistingUserView(user);
    }

    default void setVerificationDetails(String verificationDetails) {
    }

    default void setupReferralView(boolean isNewUser, String referralCode) {
        handleReferral(isNewUser, referralCode);
    }

    default void fillOtp(boolean isNewUser, String otp) {
        onOtpReceived(isNewUser, otp);
    }

    default void setOtpInputEnabled(boolean enabled) {
    }

    default void showResendOption() {
    }

    default void showInvalidOtpError() {
    }

    default void showEmptyOtpError() {
    }

    default void showNameError() {
    }

    default void showEmailError() {
    }

    default void onOtpVerificationFailed(boolean otpAutoDetected) {
        resetOtpView();
    }

    default void onUserVerified(User user, boolean otpAutoRead, UserAnalyticsData analyticsData) {
        onVerificationSuccess(user, otpAutoRead, analyticsData);
    }

    default void showPaymentMethodVerified(UserPaymentMethod paymentMethod) {
        onPaymentMethodSelected(paymentMethod);
    }

    default void showPaymentMethodOtpError() {
    }

    default void setReferralCodeValid(boolean valid) {
        if (valid) {
            onReferralApplied();
        } else {
            onReferralInvalid();
        }
    }

    default void hideReferralProgress() {
    }

    default void refreshUserDetails() {
    }

    default void hideKeyboard() {
    }

    default void goBack() {
        closeScreen();
    }

    default void finish() {
        closeScreen();
    }

    default void startTimer() {
        startOtpTimer();
    }

    default void focusOtpInput() {
        scrollToOtp();
    }

    default void showOtpSentTo(String countryCode, String phone) {
    }

    default void setPhoneNumber(String countryCode, String phone) {
        showOtpSentTo(countryCode, phone);
    }

    default void startVerification() {
        startTimer();
    }

    default void release() {
    }

    default void initOtpView(boolean onlySmsBasedVerification, int otpDigitCount, int timerInterval,
                             boolean smsRetrieverEnabled, boolean freezeWhatsapp, TryOtherOptionModel tryOtherOptions) {
    }

    default void setupViews(OTPVerificationConfig config, String phone) {
    }

    default void showExistingUserView(User user) {
    }

    default void handleReferral(boolean isReferralAvailable, String referralCode) {
    }

    default void onOtpReceived(boolean onlySmsBasedVerification, String otp) {
    }

    default void resetOtpView() {
    }

    default void onVerificationSuccess(User user, boolean fullLogin, UserAnalyticsData userAnalyticsData) {
    }

    default void onPaymentMethodSelected(UserPaymentMethod userPaymentMethod) {
    }

    default void onReferralApplied() {
    }

    default void onReferralInvalid() {
    }

    default void closeScreen() {
    }

    default void startOtpTimer() {
    }

    default void scrollToOtp() {
    }
}
