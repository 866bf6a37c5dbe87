package unnamed;

/**
 * Told what the user does on the OTP verification view: go back, ask for a new code, or submit
 * the code. Each step has two names that lead to one another, so a listener overrides either.
 */
public interface CountryPicker {

    default void onBack() {
        onCancel();
    }

    default void onCancel() {
    }

    default void onResendOtp() {
        onResend();
    }

    default void onResend() {
    }

    /** With the hash of the expected code at hand, the code can be checked on the device. */
    default void onSubmitOtp(String enteredCode, Object otpHash) {
        onVerify(enteredCode, otpHash != null);
    }

    default void onVerify(String enteredCode, boolean verifyOnClientSide) {
    }
}
