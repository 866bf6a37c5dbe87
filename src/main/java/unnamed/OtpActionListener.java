package unnamed;

/**
 * Taps and input on the OTP entry view. The view and presenters of the several login flows call
 * these under their own names; each such name hands on to the action it stands for.
 */
public interface OtpActionListener {

    default void onResendClicked() {
    }

    default void onCallClicked() {
    }

    default void onWhatsappClicked() {
    }

    default void onOtpEntered(String otp) {
    }

    default void onTryOtherOptionClicked() {
    }

    default void onEditNumberClicked() {
    }

    default void onOtpTimeout() {
    }

    default void onResendOtp() {
        onResendClicked();
    }

    default void resendOtp() {
        onResendClicked();
    }

    default void onOtpChanged(String otp) {
        onOtpEntered(otp);
    }

    default void onEditNumber() {
        onEditNumberClicked();
    }

    default void changeNumber() {
        onEditNumberClicked();
    }

    default void onTryOtherOptions() {
        onTryOtherOptionClicked();
    }

    default void showTryOtherOptions() {
        onTryOtherOptionClicked();
    }
}
