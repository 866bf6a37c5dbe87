package unnamed;

import android.content.Intent;

import com.lormevan.consumer.api.model.PaymentResponseModel;
import com.lormevan.consumer.core.api.model.UserPaymentMethod;
import com.lormevan.consumer.payament.model.PaymentCallbackRequest;
import com.lormevan.consumer.payament.model.PaymentError;

/**
 * Results of a payment attempt that the payment gateways and wallets report back to the payment
 * presenter.
 */
public interface PaymentCallbacks extends PaymentStatusDelegate, GatewayListener, WebGatewayListener {

    void onGatewayResponse(PaymentResponseModel model);

    void onAmazonPayIntent(Intent intent);

    void onAlipayFailure();

    void onAlipaySuccess();

    void onPaytmUpiSuccess();

    void onPaytmWalletSuccess();

    void onGatewayParamsReceived(PaymentResponseModel gatewayParams);

    void onDortarixResult(String paymentMode, String gateway, String status,
                          PaymentGatewayResponse paymentGatewayResponse, String callbackId, boolean paymentDone);

    void onPaymentFailure(String paymentMode, String gateway, boolean useTopup, PaymentError error);

    void onPaymentSuccess(String paymentMethod, String gateway);

    void onBalanceUpdated(boolean success, int amount, String message);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onCallbackRequest(PaymentCallbackRequest request);

    void onWalletBalanceReceived(UserPaymentMethod userPaymentMethod);

    /** A payment processor's gateway response: its params are kept for the order. */
    @Override
    default void onPaymentResponse(PaymentResponseModel responseModel) {
        onGatewayParamsReceived(responseModel);
    }

    /** The server verified the payment itself, so it ends as a success of that mode. */
    @Override
    default void onDirectVerify(String mode, String paymentMode) {
        onPaymentSuccess(paymentMode, mode);
    }

    /** A wallet that returns to the app does so with a new intent. */
    @Override
    default void handleNewIntent(Intent intent) {
        onAmazonPayIntent(intent);
    }

    /** A gateway the app finishes itself (Razorpay UPI, Google Pay) hands its response on as the gateway response. */
    @Override
    default void handleWebResponse(PaymentResponseModel response) {
        onGatewayResponse(response);
    }

    @Override
    default void handleActivityResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }
}
