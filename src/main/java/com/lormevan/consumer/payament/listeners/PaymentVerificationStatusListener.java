/*
 * Callback contract that reports a pending payment, which may be cancelled, or the final success
 * flag with the resulting order.
 */
package com.lormevan.consumer.payament.listeners;

import com.lormevan.consumer.interfaces.Order;

public interface PaymentVerificationStatusListener {
    void onPaymentPending(boolean isCancelled, Order order, String message);

    void onPaymentVerificationCompletion(boolean paymentSuccessfull, Order orderResponseModel);
}
