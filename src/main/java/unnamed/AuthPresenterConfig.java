package unnamed;

/**
 * What the phone OTP screen hands to the auth activity: the entered login details, and back presses.
 */
public abstract class AuthPresenterConfig {

    public abstract void onLoginParams(String phone, String countryCode, String enteredCode,
            String phoneVerificationToken, String countryIsoCode, String source, boolean newAccount);

    public abstract void onBackPressed();

    /** The OTP screen's name for a login submit; it hands on to {@link #onLoginParams}. */
    public void submitVerification(String phone, String countryCode, String enteredCode,
            String phoneVerificationToken, String countryIsoCode, String source, boolean newAccount) {
        onLoginParams(phone, countryCode, enteredCode, phoneVerificationToken, countryIsoCode, source, newAccount);
    }
}
