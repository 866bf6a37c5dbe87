package com.symerel.consumer.booking.presenter;

import com.symerel.consumer.hotel.viewmodel.RoomCategoryVm;
import com.symerel.consumer.modules.booking.BookingPriceCalEntity;

import unnamed.LifecycleComponent;

public interface BookingFillInPresenter extends LifecycleComponent {
    /**
     * Asks for one page of the coupons that apply to the hotel, room category and check-in date.
     */
    void fetchCouponData(String hotelId, String checkInDate, int pageNo, RoomCategoryVm roomCategoryVm, double couponPrice, int adultCount, int childCount);
    /**
     * Sends the price calculation request built by the caller.
     */
    void fetchBookingPriceCal(BookingPriceCalEntity bookingPriceCalEntity);
}
