/*
 * Callbacks for a checkout widget: page open, payment mode, booking action.
 */
package com.lormevan.consumer.hotel_v2.listeners;

public interface CheckoutWidgetListener {
    void onBookingAction();

    void onPageOpen();

    void onPaymentModeSelected(int paymentMode);
}
