/*
 * Combines the payment and payment-notifier contracts with access to an attachable payment
 * presenter.
 */
package unnamed;

import com.lormevan.consumer.payament.v2.viewmodel.IAttachablePaymentPresenter;

public interface GuestPaymentContract extends PaymentContract, PaymentNotifierHost {
    IAttachablePaymentPresenter getPaymentPresenter();
}
