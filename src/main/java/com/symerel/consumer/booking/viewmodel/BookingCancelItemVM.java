/*
 * Holds the display text, icon and integer id of one selectable entry in a booking cancellation
 * list.
 */
package com.symerel.consumer.booking.viewmodel;

import com.symerel.consumer.base.ViewModel;

public class BookingCancelItemVM implements ViewModel {

    public String text;

    public String icon;

    public int id;

}
