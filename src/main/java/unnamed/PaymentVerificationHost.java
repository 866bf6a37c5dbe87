package unnamed;

import com.lormevan.consumer.payament.listeners.PaymentVerificationNotifier;

/**
 * A screen that shows a payment's verification and tells its notifier how it ends.
 */
public interface PaymentVerificationHost {

    PaymentVerificationNotifier getVerificationNotifier();
}
