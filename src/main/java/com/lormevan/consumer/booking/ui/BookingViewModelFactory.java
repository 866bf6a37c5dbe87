/*
 * Supplies BookingsListViewModel instances: invoke builds a new one on every call, and the shared
 * INSTANCE is what BookingsListActivity wraps in ViewModelFactory.
 */
package com.lormevan.consumer.booking.ui;

import unnamed.BookingsListViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BookingViewModelFactory extends Lambda<BookingsListViewModel>
        implements Function0<BookingsListViewModel> {
    public static final BookingViewModelFactory INSTANCE = new BookingViewModelFactory();

    @Override
    public final BookingsListViewModel invoke() {
        return new BookingsListViewModel();
    }

    public BookingViewModelFactory() {
        super(0);
    }
}
