/*
 * Implements CheckoutWidgetListener by forwarding page-open and payment-mode events to a required
 * data listener, while the booking action goes to an optional checkout view.
 */
package com.lormevan.consumer.hotel_v2.listeners;

import com.lormevan.consumer.hotel_v2.model.datasource.CheckoutWidgetDataListener;

import unnamed.HotelCheckoutView;
import kotlin.jvm.internal.Intrinsics;

public final class CheckoutWidgetListenerImp implements CheckoutWidgetListener {
    public final HotelCheckoutView actionListener;
    public final CheckoutWidgetDataListener dataListener;

    /**
     * Only the data listener is null-checked; the view may be null, in which case onBookingAction
     * does nothing.
     */
    public CheckoutWidgetListenerImp(CheckoutWidgetDataListener checkoutWidgetDataHandler, HotelCheckoutView hotelCheckoutView) {
        Intrinsics.checkNotNullParameter(checkoutWidgetDataHandler, "checkoutWidgetDataHandler");
        this.dataListener = checkoutWidgetDataHandler;
        this.actionListener = hotelCheckoutView;
    }

    @Override
    public void onPageOpen() {
        this.dataListener.logPageOpen();
    }

    @Override
    public void onPaymentModeSelected(int i) {
        this.dataListener.onPaymentModeSelected(i);
    }

    @Override
    public void onBookingAction() {
        HotelCheckoutView hotelCheckoutView = this.actionListener;
        if (hotelCheckoutView != null) {
            // A booking action is handled by calling the view's onBackPressed.
            hotelCheckoutView.onBackPressed();
        }
    }
}
