/*
 * Immutable request values for booking services: a booking id, a categories string, an amount and
 * an invoice number, exposed through getters.
 */
package com.lormevan.consumer.booking.model;

public class BookingServiceRequestModel {

    public final int mBookingId;
    public final String mCategories;
    public final double mAmount;
    public final String invoiceNumber;

    /**
     * All four values are stored as given, with no check for null or negative amounts.
     */
    public BookingServiceRequestModel(int id, String categories,
                                      double amount, String invoiceNumber) {
        mBookingId = id;
        mCategories = categories;
        mAmount = amount;
        this.invoiceNumber = invoiceNumber;
    }

    public double getAmount() {
        return mAmount;
    }

    public int getBookingId() {
        return mBookingId;
    }

    public String getCategories() {
        return mCategories;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }
}
