package unnamed;

import com.lormevan.consumer.api.model.PaymentResponseModel;
import com.lormevan.consumer.payament.model.PaymentCallbackRequest;

/** Steps of a UPI payment through the Razorpay flow, as the payment page hears them. */
public interface UpiRazorListener {
    void onUpiResponse(PaymentResponseModel responseModel);

    void onUpiCallback(PaymentCallbackRequest callbackRequest);

    void onUpiCompleted();

    void onUpiAppSelected(String app);
}
