package unnamed;

import com.lormevan.consumer.payament.v2.viewmodel.IAttachablePaymentPresenter;

/**
 * A screen that can run a payment: it owns the payment presenter, made on first use, and hands on
 * the intents and results that carry a payment's outcome.
 */
public interface PaymentHost extends PaymentNotifierHost {

    IAttachablePaymentPresenter getPaymentPresenter();

    PaymentStatusDelegate getPaymentStatusDelegate();

    /** The presenter follows the transaction when it listens for one. */
    default GatewayListener getPaymentSession() {
        IAttachablePaymentPresenter presenter = getPaymentPresenter();
        return presenter instanceof GatewayListener ? (GatewayListener) presenter : null;
    }
}
