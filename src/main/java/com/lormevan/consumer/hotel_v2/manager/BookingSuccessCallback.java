/*
 * Serves as the discount dialog's action: invoke opens the confirmation for the runnable's booking
 * and returns Unit.INSTANCE. The presenter's searchEventId is read when the dialog action runs,
 * not when the booking was created.
 */
package com.lormevan.consumer.hotel_v2.manager;

import com.lormevan.consumer.api.model.Booking;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.StoryNavigator;
import kotlin.Unit;

public final class BookingSuccessCallback extends Lambda implements Function0 {

    public final BookingSuccessRunnable successRunnable;

    public final void notifyBookingSuccess() {
        BookingSuccessRunnable runnable = this.successRunnable;
        StoryNavigator navigator = BookingBtnPresenter.getNavigator(runnable.presenter);
        Booking booking = runnable.booking;
        navigator.showBookingConfirmation(booking, BookingBtnPresenter.getSearchEventId(runnable.presenter));
    }

    @Override
    public Object invoke() {
        this.notifyBookingSuccess();
        return Unit.INSTANCE;
    }

    public BookingSuccessCallback(BookingSuccessRunnable successRunnable) {
        super(0);
        this.successRunnable = successRunnable;
    }
}
