/*
 * Tracking event carrying a fixed label plus the hotel, booking and room beans of an order.
 * ClickDeleteOrderTracker reads the beans through the getters, copies their fields and skips any
 * bean that is null.
 */
package com.symerel.consumer.booking.booking.ui.event.detail;

import cn.symerel.android.core.ui.track.UiEvent;

import com.symerel.consumer.booking.booking.module.AndBookingRelatedEventBean;
import com.symerel.consumer.booking.booking.module.AndHotelRelatedEventBean;
import com.symerel.consumer.booking.booking.module.AndRoomsRelatedEventBean;

public class ClickDeleteOrderEvent extends UiEvent {

    private AndHotelRelatedEventBean hotelBean;

    private AndRoomsRelatedEventBean roomBean;

    private AndBookingRelatedEventBean bookingBean;

    /**
     * Stores the given references with no null checks. The parameter order is hotel, booking,
     * room, which differs from the field order, so callers must match the parameters.
     */
    public ClickDeleteOrderEvent(AndHotelRelatedEventBean hotel, AndBookingRelatedEventBean booking, AndRoomsRelatedEventBean room) {
        super("删除订单");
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
