/*
 * Tracking event for a list item click, holding a fixed label and the hotel, booking and room
 * beans of that order, exposed only through getters.
 */
package com.symerel.consumer.booking.booking.ui.event.list;

import cn.symerel.android.core.ui.track.UiEvent;

import com.symerel.consumer.booking.booking.module.AndBookingRelatedEventBean;
import com.symerel.consumer.booking.booking.module.AndHotelRelatedEventBean;
import com.symerel.consumer.booking.booking.module.AndRoomsRelatedEventBean;

public class ClickBookingListItemEvent extends UiEvent {

    private AndHotelRelatedEventBean hotelBean;

    private AndRoomsRelatedEventBean roomBean;

    private AndBookingRelatedEventBean bookingBean;

    /**
     * Assigns the three references unchecked, so a null bean stays null for whoever reads it.
     * Arguments come as hotel, booking, room, not in field order.
     */
    public ClickBookingListItemEvent(AndHotelRelatedEventBean hotel, AndBookingRelatedEventBean booking, AndRoomsRelatedEventBean room) {
        super("酒店订单");
        this.hotelBean = hotel;
        this.bookingBean = booking;
        this.roomBean = room;
    }

    public AndBookingRelatedEventBean getBookingBean() {
        return bookingBean;
    }

    public AndHotelRelatedEventBean getHotelBean() {
        return hotelBean;
    }

    public AndRoomsRelatedEventBean getRoomBean() {
        return roomBean;
    }
}
