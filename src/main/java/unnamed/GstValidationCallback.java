package unnamed;

/**
 * There is one callback per form field, and each receives the error message for that field.
 */
public interface GstValidationCallback {

    void onGstNumberError(String message);

    void onCompanyNameError(String message);

    void onCompanyAddressError(String message);

    void onEmailError(String message);

    void onStateError(String message);
}
