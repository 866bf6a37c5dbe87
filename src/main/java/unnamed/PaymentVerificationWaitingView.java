/*
 * View contract for waiting on payment verification: show a state, toggle loading, offer retry, or
 * show a message.
 */
package unnamed;

import com.lormevan.consumer.payament.viewmodel.PaymentVerificationWaitingVm;

public interface PaymentVerificationWaitingView {
    void showVerificationState(PaymentVerificationWaitingVm verificationState);
    void setLoading(boolean isLoading);
    void showRetry();
    void showMessage(String message);
}
