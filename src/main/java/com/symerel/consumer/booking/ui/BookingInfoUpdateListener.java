package com.symerel.consumer.booking.ui;

import com.symerel.consumer.booking.data.BookingData;

/**
 * Callback for when booking data changes; it gets the updated booking data.
 */
public interface BookingInfoUpdateListener {
    /**
     * when book info is modify
     *
     * @param bookingData
     */

    void onBookingDataUpdate(BookingData bookingData);
}
