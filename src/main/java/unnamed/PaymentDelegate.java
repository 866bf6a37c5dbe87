package unnamed;

/**
 * Hands the payment page's views the dispatcher of the page's live data.
 */
public interface PaymentDelegate {

    PaymentLiveDataDispatcher getLiveDataDispatcher();
}
