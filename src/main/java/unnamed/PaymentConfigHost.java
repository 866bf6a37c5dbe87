package unnamed;

/**
 * A screen that loads a payment config and shows the payment set up from it.
 */
public interface PaymentConfigHost extends PaymentPageHost {
}
