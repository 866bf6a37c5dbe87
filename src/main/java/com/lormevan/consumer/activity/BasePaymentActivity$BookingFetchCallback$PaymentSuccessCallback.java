/*
 * Runs when the delayed success dialog completes. It closes the loading dialog and reports a
 * successful payment for the freshly fetched booking, using the payment mode held by the enclosing
 * fetch callback and requesting no success screen.
 */
package com.lormevan.consumer.activity;

import com.lormevan.consumer.api.model.Booking;

import unnamed.SuccessDialog;

public class BasePaymentActivity$BookingFetchCallback$PaymentSuccessCallback implements SuccessDialog.Listener {
    public final BasePaymentActivity$BookingFetchCallback bookingFetchCallback;
    public final Booking booking;

    public BasePaymentActivity$BookingFetchCallback$PaymentSuccessCallback(BasePaymentActivity$BookingFetchCallback bookingFetchCallback, Booking booking) {
        this.bookingFetchCallback = bookingFetchCallback;
        this.booking = booking;
    }

    @Override
    public void onComplete() {
        this.bookingFetchCallback.activity.dismissLoadingDialog();
        this.bookingFetchCallback.activity.handlePaymentResult(true, this.booking, this.bookingFetchCallback.paymentMode, false);
    }
}
