/*
 * Holds a list of BookingsFragmentVM that starts empty rather than null, so entries can be added
 * straight away.
 */
package com.symerel.consumer.booking.viewmodel;

import com.symerel.consumer.base.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class BookingListFragmentVM implements ViewModel {
    public List<BookingsFragmentVM> bookingsFragmentVMs = new ArrayList<>();
}
