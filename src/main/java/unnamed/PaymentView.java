/*
 * Callbacks a payment screen implements on top of BaseView: payment start, success, error with
 * code and message, and callback submission.
 */
package unnamed;

import com.lormevan.consumer.api.model.PaymentResponseModel;
import com.lormevan.consumer.payament.model.PaymentCallbackRequest;

public interface PaymentView extends BaseView {

    void onPaymentSuccess(PaymentResponseModel res);

    void onError(int errorCode, String res);

    void onPaymentStarted();

    void submitCallback(PaymentCallbackRequest callbackRequest);
}
