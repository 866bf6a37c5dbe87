package unnamed;

import com.lormevan.consumer.payament.listeners.PaymentVerificationNotifier;

/**
 * A screen that is told how a payment verification ends, through its notifier.
 */
public interface PaymentNotifierHost {

    PaymentVerificationNotifier getPaymentVerificationNotifier();
}
