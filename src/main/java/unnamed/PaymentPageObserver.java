package unnamed;

/**
 * Told each new state of the payment page.
 */
public interface PaymentPageObserver<T> {

    void onPaymentPageState(T data);
}
