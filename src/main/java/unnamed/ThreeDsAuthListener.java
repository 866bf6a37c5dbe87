package unnamed;

import com.google.gson.JsonObject;
import com.lormevan.consumer.api.model.PaymentResponseModel;

/** Takes the card payment back once 3-D Secure authentication has given its transaction id. */
public interface ThreeDsAuthListener {
    void submitCardPayment(PaymentResponseModel model, JsonObject cardInfo, String callbackTxId);
}
