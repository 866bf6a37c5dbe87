package unnamed;

import com.lormevan.consumer.api.model.PaymentResponseModel;
import com.lormevan.consumer.payament.model.PaymentCallbackRequest;

/** Steps of a UPI payment through the Razorpay flow, as the payment page hears them. */
public interface UpiRazorListener {
    void onUpiResponse(PaymentResponseModel responseModel);

    void onUpiCallback(PaymentCallbackRequest callbackRequest);

    void onUpiCompleted();

    void onUpiAppSelected(String app);

    /** The UPI flow failed; a null message leaves the text to the error type. */
    void onError(int errorType, String message);
}
