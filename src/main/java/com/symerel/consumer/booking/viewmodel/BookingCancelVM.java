/*
 * Holds the state for a cancellation dialog: a title, a coloured subtitle, the selectable items,
 * the selected index, a cancellation charge and flags for the action button, dismissal and
 * loading.
 */
package com.symerel.consumer.booking.viewmodel;

import java.util.ArrayList;

public class BookingCancelVM {

    public String title;

    public String subtitle;

    public int subtitleColor;

    public ArrayList<BookingCancelItemVM> items;

    /**
     * Starts at -1, which is not a valid index into items, so nothing is selected until a position
     * is assigned.
     */
    public int checkedPosition = -1;

    public boolean actionEnabled;

    public boolean dismiss;

    public boolean isLoading;

    public long cancellationCharge;


}
