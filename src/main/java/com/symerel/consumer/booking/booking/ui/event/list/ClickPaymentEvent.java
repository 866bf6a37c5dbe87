/*
 * Tracking event that bundles a fixed label with the hotel, booking and room beans of an order,
 * offered read-only via getters.
 */
package com.symerel.consumer.booking.booking.ui.event.list;

import cn.symerel.android.core.ui.track.UiEvent;

import com.symerel.consumer.booking.booking.module.AndBookingRelatedEventBean;
import com.symerel.consumer.booking.booking.module.AndHotelRelatedEventBean;
import com.symerel.consumer.booking.booking.module.AndRoomsRelatedEventBean;

public class ClickPaymentEvent extends UiEvent {

    private AndHotelRelatedEventBean hotelBean;

    private AndRoomsRelatedEventBean roomBean;

    private AndBookingRelatedEventBean bookingBean;

    /**
     * Stores each bean reference unchanged and unchecked, so nulls pass through. Parameter order
     * is hotel, booking, room.
     */
    public ClickPaymentEvent(AndHotelRelatedEventBean hotel, AndBookingRelatedEventBean booking, AndRoomsRelatedEventBean room) {
        super("支付");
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
