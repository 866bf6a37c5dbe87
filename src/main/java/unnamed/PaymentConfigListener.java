package unnamed;

/**
 * The payment side of a part-payment card presenter, as the payment sheet reaches it.
 */
public interface PaymentConfigListener extends PartialDataPresenterContract {
}
