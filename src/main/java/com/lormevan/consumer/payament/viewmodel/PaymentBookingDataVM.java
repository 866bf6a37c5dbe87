package com.lormevan.consumer.payament.viewmodel;

import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.payament.v2.models.PaymentPageItemConfig;

import unnamed.ConfigChange;

/**
 * Payment-page item for the booking summary card: hotel, stay dates, rooms and guests, and the
 * payable amount. It reports widget id 10001 and type "booking_data".
 */
public class PaymentBookingDataVM extends PaymentPageItemConfig {
    public String hotelName;
    public String hotelAddress;
    public String hotelImage;
    public String checkin;
    public String checkout;
    public String checkInHeader;
    public String checkoutHeader;
    public String nights;
    public int nightCount;
    public String slotText;
    public String slotsTimeText;
    public String roomsGuests;
    public String roomCountText;
    public int roomCount;
    public int guestCount;
    public String guestName;
    public String bookingForHeader;
    public String roomTypeHeader;
    public String roomCategory;
    public String payableAmount;
    public String totalAmountTitle;
    public String totalAmountSubtitle;
    public Booking booking;

    @Override
    public String getType() {
        return "booking_data";
    }

    @Override
    public int getWidgetId() {
        return 10001;
    }

    @Override
    public ConfigChange<Object> getDiffableChangeInConfig(PaymentPageItemConfig config) {
        return null;
    }
}
