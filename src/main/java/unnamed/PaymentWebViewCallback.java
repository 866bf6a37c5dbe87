package unnamed;

/**
 * What the payment web page reports to its screen: the finished payment with the gateway's callback
 * data, or an error. The web client's names for these hand on to the screen's.
 */
public interface PaymentWebViewCallback {

    void onPaymentFinished(String paymentMethod, String paymentGateway, long userPaymentMethodId,
                           String transactionId, String gatewayCallbackData);

    /** An error page's data is kept as the gateway callback data that the screen returns. */
    void setGatewayCallbackData(String gatewayCallbackData);

    default void onPaymentResult(String paymentMethod, String paymentGateway, long userPaymentMethodId,
                                 String transactionId, String gatewayCallbackData) {
        onPaymentFinished(paymentMethod, paymentGateway, userPaymentMethodId, transactionId, gatewayCallbackData);
    }

    default void onWebViewError(String errorData) {
        setGatewayCallbackData(errorData);
    }
}
