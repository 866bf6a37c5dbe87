package unnamed;

/**
 * A failure of the payment methods list, published to the list screen's observers.
 */
public final class PaymentError {
    public final String message;
    public final boolean retryable;

    public PaymentError(String message, boolean retryable) {
        this.message = message;
        this.retryable = retryable;
    }
}
