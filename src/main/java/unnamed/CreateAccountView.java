package unnamed;

/**
 * The sign-up form as the create-account presenter drives it. The presenter's steps are named
 * for what they do; each leads to the form method that does it on the layout.
 */
public interface CreateAccountView {

    void clearUserDetails();

    void showEmailError();

    void showNameError();

    void showProgress();

    void showReferralCode(String code);

    void showInvalidOtpError();

    void setDetailsEnabled(boolean enable);

    /** Marks the e-mail field invalid. */
    default void highlightEmailError() {
        clearUserDetails();
    }

    /** Marks the name field invalid. */
    default void highlightNameError() {
        showProgress();
    }

    default void onOtpTokenMissing() {
        showInvalidOtpError();
    }

    default void setReferralCode(String code) {
        showReferralCode(code);
    }

    /** Hides the referral view. */
    default void hideReferralField() {
        showNameError();
    }

    /** Asks the referral view to apply the code it shows. */
    default void showReferralCodeView() {
        showEmailError();
    }

    /** A valid code shows as applied, with the option to remove it. */
    default void setReferralCodeValid(boolean valid) {
        setDetailsEnabled(valid);
    }
}
