/*
 * Function object that builds a BcpFragmentViewModel with its no-argument constructor.
 * BookingConfirmationActivity wraps its single INSTANCE in a ViewModelFactory, so the provider
 * calls invoke only when no model exists yet for that activity.
 */
package com.lormevan.consumer.bookingconfirmation.view;

import com.lormevan.consumer.bookingconfirmation.viewmodel.BcpFragmentViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BookingConfirmationActivity$ViewModelCreator extends Lambda<BcpFragmentViewModel> implements Function0<BcpFragmentViewModel> {
    public static final BookingConfirmationActivity$ViewModelCreator INSTANCE = new BookingConfirmationActivity$ViewModelCreator();

    public BookingConfirmationActivity$ViewModelCreator() {
        super(0);
    }

    @Override
    public final BcpFragmentViewModel invoke() {
        return new BcpFragmentViewModel();
    }
}
