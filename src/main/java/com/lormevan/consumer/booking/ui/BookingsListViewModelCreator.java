package com.lormevan.consumer.booking.ui;

import com.lormevan.consumer.booking.BookingsListViewModel;

import unnamed.Function0;
import unnamed.Lambda;

/**
 * Default creator for the booking list view model. It always builds a fresh instance with no
 * arguments.
 */
public final class BookingsListViewModelCreator extends Lambda<BookingsListViewModel> implements Function0<BookingsListViewModel> {
    public static final BookingsListViewModelCreator INSTANCE = new BookingsListViewModelCreator();

    public BookingsListViewModelCreator() {
        super(0);
    }

    @Override
    public final BookingsListViewModel invoke() {
        return new BookingsListViewModel();
    }
}
