package unnamed;

import com.lormevan.consumer.payament.listeners.PaymentVerificationNotifier;

/**
 * A screen that shows a payment's verification and tells its notifier how it ends.
 */
public interface PaymentVerificationHost extends PaymentNotifierHost {

    PaymentVerificationNotifier getVerificationNotifier();

    /** The verification screens find the notifier under the notifier host's name. */
    @Override
    default PaymentVerificationNotifier getPaymentVerificationNotifier() {
        return getVerificationNotifier();
    }
}
