/*
 * Immutable trio of booking id, currency and invoice number, set once in the constructor.
 */
package com.lormevan.consumer.booking.model;

public class BookingServiceData {

    public final int bookingId;
    public final String currency;
    public final String invoiceNumber;

    public BookingServiceData(int bookingId, String currency, String invoiceNumber) {
        this.bookingId = bookingId;
        this.currency = currency;
        this.invoiceNumber = invoiceNumber;
    }
}
