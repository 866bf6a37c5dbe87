package unnamed;

import com.lormevan.consumer.api.model.PaymentVerificationResult;
import com.lormevan.consumer.payament.model.PaymentVerificationRequest;

/**
 * Sends the payment requests of a screen and stops those still pending when the screen goes.
 */
public interface PaymentRepository {

    void execute(PaymentVerificationRequest request, ResponseListener<PaymentVerificationResult> listener);

    void stop();
}
