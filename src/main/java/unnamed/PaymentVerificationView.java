package unnamed;

import com.lormevan.consumer.payament.viewmodel.PaymentVerificationWaitingVm;

/**
 * The payment verification waiting screen as its presenter sees it.
 */
public interface PaymentVerificationView {

    void setWaitingData(PaymentVerificationWaitingVm waitingData);

    void showProgress(String message);

    void handleCancel();

    void setVerificationEnded(boolean ended);
}
