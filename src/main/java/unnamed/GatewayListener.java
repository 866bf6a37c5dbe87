package unnamed;

import com.lormevan.consumer.api.model.PaymentResponseModel;
import com.lormevan.consumer.payament.model.PaymentError;

/**
 * How a payment processor reports the gateway's outcome.
 */
public interface GatewayListener {

    /** The server verifies this payment itself; the page should check the order's status. */
    void onDirectVerify(String mode, String paymentMode);

    void onPaymentResponse(PaymentResponseModel responseModel);

    void onPaymentFailure(String txnId, String paymentMode, boolean isDirectVerify, PaymentError errorType);
}
