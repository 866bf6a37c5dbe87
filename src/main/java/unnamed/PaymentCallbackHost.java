package unnamed;

/**
 * A screen that follows the outcome of a payment made in another app.
 */
public interface PaymentCallbackHost {

    PaymentCallback getPaymentCallback();
}
