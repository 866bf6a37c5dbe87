package unnamed;

/**
 * A screen that hands on the intents and results that carry a payment's outcome.
 */
public interface PaymentStatusHost {

    PaymentStatusDelegate getPaymentStatusDelegate();
}
