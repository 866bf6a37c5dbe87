package unnamed;

/**
 * Choices on the payment failure dialog.
 */
public interface PaymentFailureCallback {

    void onRetryClicked();

    void onDialogClosed();

    void onExitClicked();

    void onPayAtHotelClicked();
}
