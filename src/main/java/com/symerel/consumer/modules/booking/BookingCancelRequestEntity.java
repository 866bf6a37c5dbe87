package com.symerel.consumer.modules.booking;

/**
 * The body of a cancellation: the reason picked, the role the user books in and the booking's
 * hotel and id.
 */
public class BookingCancelRequestEntity {

    public final int cancelReasonId;
    public final String deviseRole;
    public final String hotelId;
    public final String bookingId;

    public BookingCancelRequestEntity(int cancelReasonId, String deviseRole, String hotelId, String bookingId) {
        this.cancelReasonId = cancelReasonId;
        this.deviseRole = deviseRole;
        this.hotelId = hotelId;
        this.bookingId = bookingId;
    }
}
