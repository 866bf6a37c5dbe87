package unnamed;

/**
 * Shows a verification in progress and its error.
 */
public interface PaymentVerifyView {

    void setVerifying(boolean verifying);

    void showError(String message);
}
