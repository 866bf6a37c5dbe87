/*
 * Stand-in for the app's helper around the Cardinal 3-D Secure 2 SDK, which no registry serves: no
 * device authentication session is set up, so a card goes on without one, and a challenge the server
 * asks for can't be shown, so that payment fails.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.lormevan.consumer.api.model.CardUpdateResponse;
import com.lormevan.consumer.api.model.PaymentResponseModel;
import com.lormevan.consumer.payament.model.PaymentError;

public final class CardinalHelper {
    public static final CardinalHelper INSTANCE = new CardinalHelper();

    private CardinalHelper() {
    }

    /** Submits the card with no 3-D Secure transaction id. */
    public void startAuthentication(PaymentResponseModel response, JsonObject cardInfo, ThreeDsAuthListener listener) {
        listener.submitCardPayment(response, cardInfo, null);
    }

    /** Reports the payment failed: the challenge needs the SDK's screens. */
    public void processChallenge(CardUpdateResponse response, PaymentResponseModel paymentResponseModel,
                                 PaymentNavigator navigator, GatewayListener listener, String paymentMethod) {
        listener.onPaymentFailure(paymentResponseModel.paymentTxnId, paymentMethod, false,
                PaymentError.PAYMENT_FAILED_GENERIC);
    }
}
