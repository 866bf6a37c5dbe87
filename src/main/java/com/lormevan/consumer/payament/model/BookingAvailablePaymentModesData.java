/*
 * Request data for loading payment modes during a hotel booking. It adds stay dates, the selected
 * category, pay-later info, slots and booking requirements to the order data set by the parent
 * constructor, and reports "booking" as its mode.
 */
package com.lormevan.consumer.payament.model;

import com.lormevan.consumer.api.model.Slot;
import com.lormevan.consumer.hotel_v2.model.BookingPaymentData;
import com.lormevan.consumer.hotel_v2.model.BookingRequirements;
import com.lormevan.consumer.hotel_v2.model.PayNowBookingRequirements;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class BookingAvailablePaymentModesData extends OrderAvailablePaymentModesData {
    public String checkin;

    public String checkout;

    @SerializedName("selected_category_id")
    public int selectedCategoryId;

    public PaylaterBookingInfo payLaterBookingInfo;

    @SerializedName("slot_info")
    public ArrayList<Slot> slotInfo;

    @SerializedName("booking_data")
    public BookingRequirements bookingData;

    @SerializedName("booking_payment_data")
    public BookingPaymentData paymentData;

    @SerializedName("request_json")
    public String requestJson;

    public BookingAvailablePaymentModesData(int roomId, int hotelId, String iFrameRedirectUrl, String checkin, String checkout, int selectedCategoryId, PaylaterBookingInfo payLaterBookingInfo, ArrayList<Slot> slotInfo, PayNowBookingRequirements requirements, BookingRequirements bookingData) {
        // Passes false for both trailing parent flags; WizardAvailablePaymentModesData passes true
        // for the first one.
        super(roomId, hotelId, iFrameRedirectUrl, false, false);
        this.checkin = checkin;
        this.checkout = checkout;
        this.selectedCategoryId = selectedCategoryId;
        this.payLaterBookingInfo = payLaterBookingInfo;
        this.slotInfo = slotInfo;
        this.bookingData = bookingData;

        // requirements may be null. In that case paymentData and requestJson stay null instead of
        // failing, and bookingData still holds whatever was passed.
        if (requirements != null) {
            this.paymentData = requirements.getBookingPaymentData();
            this.requestJson = requirements.getRequestJson();
        }
    }

    /**
     * A fixed tag that sets this request kind apart from the wizard variant, which returns
     * "wizard".
     */
    @Override
    public String getMode() {
        return "booking";
    }
}
