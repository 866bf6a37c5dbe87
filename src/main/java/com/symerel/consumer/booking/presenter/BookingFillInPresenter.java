package com.symerel.consumer.booking.presenter;

import com.symerel.consumer.hotel.viewmodel.RoomCategoryVm;
import com.symerel.consumer.modules.booking.BookingPriceCalEntity;

import unnamed.LifecycleComponent;

public interface BookingFillInPresenter extends LifecycleComponent {
    /**
     * Rate, room count and night count are passed apart rather than as one total.
     */
    void fetchCouponData(String checkIn, String checkOut, int hotelId, RoomCategoryVm roomCategoryVm, double ratePerNight, int numOfRooms, int noOfNights);
    /**
     * Sends the price calculation request built by the caller.
     */
    void fetchBookingPriceCal(BookingPriceCalEntity bookingPriceCalEntity);
}
