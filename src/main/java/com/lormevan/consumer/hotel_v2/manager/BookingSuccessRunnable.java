/*
 * Runs after a postpaid booking is created. It dispatches event 18 as false, formats the discount,
 * and shows the discount dialog, whose BookingSuccessCallback opens the confirmation.
 */
package com.lormevan.consumer.hotel_v2.manager;

import com.lormevan.consumer.api.model.Booking;

import unnamed.StoryNavigator;
import unnamed.StringUtils4;

public final class BookingSuccessRunnable implements Runnable {

    @Override
    public final void run() {
        BookingBtnPresenter.getEventsManager(presenter).dispatch(18, false);

        String discount;
        // A zero discount passes an empty string; otherwise the currency symbol is prepended to
        // the amount.
        if (booking.discount == 0) {
            discount = "";
        }
        else {
            discount = StringUtils4
                    .prependInt(booking.currencySymbol, booking.discount);
        }

        StoryNavigator navigator = BookingBtnPresenter.getNavigator(presenter);
        BookingSuccessCallback callback = new BookingSuccessCallback(this);

        navigator.showDiscountDialog(discount, callback);
    }

    public BookingSuccessRunnable(BookingBtnPresenter presenter, Booking booking) {
        this.presenter = presenter;
        this.booking = booking;
    }

    public final BookingBtnPresenter presenter;
    public final Booking booking;
}
