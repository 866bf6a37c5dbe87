/*
 * Callback contract for payment verification, with one call when it starts (with the payment
 * mode), one when it ends early (with a message) and one on completion.
 */
package com.lormevan.consumer.payament.listeners;

import com.lormevan.consumer.interfaces.Order;
import com.lormevan.consumer.payament.viewmodel.PaymentVerificationMetaData;

public interface PaymentVerificationNotifier {
    void onPaymentVerificationInitiated(PaymentVerificationMetaData verificationMetaData, String paymentMode);

    void onPaymentVerificationTerminated(PaymentVerificationMetaData verificationMetaData, Order order, String message);

    void onPaymentVerificationCompletion(PaymentVerificationMetaData verificationMetaData, Order order);
}
