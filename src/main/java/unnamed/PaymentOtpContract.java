package unnamed;

import android.content.Intent;

/**
 * What the bank OTP screen asks of its presenter.
 */
public interface PaymentOtpContract {
    void start();

    void submitOtp(String otp);

    void resendOtp();

    void startPayment();

    void onBackPressed();

    void onActivityResult(int resultCode, Intent data);
}
