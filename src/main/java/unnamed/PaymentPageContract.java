package unnamed;

/**
 * The payment page presenter: sets up the payment for the page once it is attached.
 */
public interface PaymentPageContract extends PaymentPagePresenter {
}
