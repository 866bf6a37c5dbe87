package com.symerel.consumer.modules.booking;

/**
 * The body of a booking change: which booking, and the guest name, phone, check-in date and
 * earliest arrival time to set; a field left null is not changed.
 */
public class BookingUpdateRequestEntity {

    public String bookingId;
    public String bookingNo;
    public String hotelId;
    public String checkInName;
    public String checkInPhone;
    public String checkIn;
    public String arrivalEarliestTime;
}
