package unnamed;

/**
 * What the OTP entry view asks of its presenter: codes read from SMS, an incomplete code, and the
 * resend timer.
 */
public interface OtpVerificationPresenter {
    void onSmsReceived(String sms);

    void onInvalidOtp();

    int getResendTimerSeconds();

    void onTimerFinished();

    boolean isOtpAutoFilled();
}
