package unnamed;

import com.lormevan.consumer.api.model.SignupReferralResponse;
import com.lormevan.consumer.auth.model.UserEnteredDetails;

/**
 * Presenter of the OTP verification screen. The screens of the several login flows call it under
 * their own names; each such name hands on to the presenter action it stands for, and actions the
 * presenter has no step for do nothing.
 */
public interface OtpPresenter {

    void start();

    void stop();

    void onBackPressed();

    void onTryOtherOptionClicked();

    void onVerifyOtp(String otp, UserEnteredDetails enteredDetails);

    void onResendOtpClicked();

    void requestNewOtp();

    void onChangeNumberClicked();

    void onApplyReferralCode(String referralCode);

    void onSmsReceived(String body);

    void onTimerExpired();

    default void verifyOtp(String otp, UserEnteredDetails enteredDetails) {
        onVerifyOtp(otp, enteredDetails);
    }

    default void verifyOtp(String otp) {
        onVerifyOtp(otp, null);
    }

    default void onResendClicked() {
        onResendOtpClicked();
    }

    default void resendOtp() {
        requestNewOtp();
    }

    default void onEditNumberClicked() {
        onChangeNumberClicked();
    }

    default void onEditClicked() {
        onChangeNumberClicked();
    }

    default void validateReferralCode(String referralCode) {
        onApplyReferralCode(referralCode);
    }

    default void onReferralCodeApplied(String referralCode) {
        onApplyReferralCode(referralCode);
    }

    default void onOtpReceived(String message) {
        onSmsReceived(message);
    }

    default void onTimerFinished() {
        onTimerExpired();
    }

    default void onTryOtherOptionsClicked() {
        onTryOtherOptionClicked();
    }

    default void showOtherOptions() {
        onTryOtherOptionClicked();
    }

    default void onCallClicked() {
    }

    default void requestOtpOnCall() {
    }

    default void requestOtpOnWhatsapp() {
    }

    default void onApplyReferralRequested() {
    }

    default void onScanQrRequested() {
    }

    default void openQrScanner() {
    }

    default void onSubmitClicked() {
    }

    default void onOtpSubmitted(String mobile) {
    }

    default void trackSubmit() {
    }

    default void onSmsRetrieverStarted() {
    }

    default void startSmsRetriever() {
    }

    default void onQrScanResult(SignupReferralResponse response, boolean fromQrScan) {
    }

    default void removeReferralCode() {
    }

    default void onReferralCodePrefilled(String referralCode) {
    }

    default void setVerifying(boolean verifying) {
    }

    default long getTimerDuration() {
        return 0L;
    }

    default void setOtpVerificationListener(SignupCompletionListener listener) {
    }

    default void setOtpViewActionListener(OtpActionListener listener) {
    }

    default void saveViewState(String userDetailsState, String otpState, boolean submitEnabled) {
    }
}
