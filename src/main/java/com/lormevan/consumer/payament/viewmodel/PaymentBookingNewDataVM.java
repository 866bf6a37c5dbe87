package com.lormevan.consumer.payament.viewmodel;

import com.lormevan.consumer.api.model.HotelBadge;

import java.util.List;

/**
 * The newer booking summary item, type "booking_data_new": it adds check-in and checkout times, the
 * hotel's badges and the guest's email.
 */
public class PaymentBookingNewDataVM extends PaymentBookingDataVM {
    public String checkinTime;
    public String checkoutTime;
    public List<HotelBadge> badges;
    public String guestEmail;

    @Override
    public String getType() {
        return "booking_data_new";
    }
}
