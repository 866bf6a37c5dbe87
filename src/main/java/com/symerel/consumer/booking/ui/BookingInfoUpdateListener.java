package com.symerel.consumer.booking.ui;

import com.lormevan.consumer.hotel_v2.model.BookingData;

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
