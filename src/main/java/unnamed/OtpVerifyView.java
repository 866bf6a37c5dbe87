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
    }

    default void setConfig(OTPVerificationConfig config, String referralCode) {
    }

    default void setUser(User user) {
    }

    default void setVerificationDetails(String verificationDetails) {
    }

    default void setupReferralView(boolean isNewUser, String referralCode) {
    }

    default void fillOtp(boolean isNewUser, String otp) {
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
    }

    default void onUserVerified(User user, boolean otpAutoRead, UserAnalyticsData analyticsData) {
    }

    default void showPaymentMethodVerified(UserPaymentMethod paymentMethod) {
    }

    default void showPaymentMethodOtpError() {
    }

    default void setReferralCodeValid(boolean valid) {
    }

    default void hideReferralProgress() {
    }

    default void refreshUserDetails() {
    }

    default void hideKeyboard() {
    }

    default void goBack() {
    }

    default void finish() {
    }

    default void startTimer() {
    }

    default void focusOtpInput() {
    }

    default void showOtpSentTo(String countryCode, String phone) {
    }

    default void setPhoneNumber(String countryCode, String phone) {
    }

    default void startVerification() {
    }

    default void release() {
    }
}
