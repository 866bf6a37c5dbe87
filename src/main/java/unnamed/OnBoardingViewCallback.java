package unnamed;

/**
 * Events from the rows of the sign-up form (focus, typed and validated values, verify taps) to the
 * screen that owns them.
 */
public interface OnBoardingViewCallback {

    void onFieldFocused();

    void onFieldFocusChanged();

    void onFocusChanged();

    void onInputValidated(String value, int position);

    void onEmailEntered(String email, int position);

    void onPhoneEntered(String phone, String countryCode, int position, boolean verified);

    void onPhoneChecked(String phone, String countryCode, int position, boolean required);

    void onVerifyEmailClicked(String email);

    void onVerifyRequested(String email);

    void onVerifyPhoneClicked(String countryCode, String phone);
}
