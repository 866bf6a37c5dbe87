package unnamed;

/**
 * Retries a payment step that failed.
 */
public interface PaymentRetryCallback {

    void retry();
}
