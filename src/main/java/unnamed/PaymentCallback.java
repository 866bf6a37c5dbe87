/*
 * Reports how a payment ended: success with its callback request, cancellation, or error.
 */
package unnamed;

import com.lormevan.consumer.payament.model.PaymentCallbackRequest;

public interface PaymentCallback {
    void onSuccess(PaymentCallbackRequest paymentCallbackRequest);

    void onCancelled();

    void onError();
}
