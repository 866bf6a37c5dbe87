package unnamed;

/**
 * Presenter of the OTP bottom sheet (OtpVerificationUnitView) for sign-in, sign-up and phone
 * number change.
 */
public interface OtpVerificationContract {

    void start();

    void stop();

    void verifyOtp(String otp);

    void onTryOtherOptionClicked();

    void onResendOtpClicked();

    void onChangeNumberClicked();

    void onTimerExpired();

    void onSmsReceived(String body);

    int getRemainingOtpTime();

    void setNextStepListener(SignupCompletionListener nextStepListener);

    void setOtpScreen(OtpActionListener otpScreen);
}
