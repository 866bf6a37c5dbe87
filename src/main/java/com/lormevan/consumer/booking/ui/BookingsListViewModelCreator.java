/*
 * Supplies BookingsListViewModel as a no-argument Kotlin function: BookingsListActivity wraps the
 * shared INSTANCE in its view model factory, and each invoke() builds a new view model.
 */
package com.lormevan.consumer.booking.ui;

import com.lormevan.consumer.booking.BookingsListViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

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
