package unnamed;

/**
 * Result of an OTP or email verification dialog. Dialogs report it in one of three forms.
 */
public interface OtpDialogCallback {

    void onResult(boolean result);

    /** The phone form, with the view that shows a verification still in progress. */
    void onResult(boolean isMobile, boolean isVerifying, PaymentVerifyView callback);

    /** The email form, with whether it was a login and the email entered. */
    void onResult(boolean result, boolean isLogin, String filledEmail);
}
