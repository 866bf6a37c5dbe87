/*
 * Builds the payment-mode request data for a booking. It adds stay dates, the selected category,
 * slots, pay-later info, country, payable amount, currency symbol and source to the fields the
 * parent class takes. The constructor hands hotelId, id, name, a fixed false and the single-click
 * flag to the parent, then copies the rest into fields, most of which map to JSON keys through
 * @SerializedName. Payment data and request JSON come from the pay-now requirements only when that
 * argument is non-null. getMode always reports "booking".
 */
package com.lormevan.consumer.payament.v2.models;

import com.lormevan.consumer.api.model.Slot;
import com.lormevan.consumer.hotel_v2.model.BookingPaymentData;
import com.lormevan.consumer.hotel_v2.model.BookingRequirements;
import com.lormevan.consumer.hotel_v2.model.PayNowBookingRequirements;
import com.lormevan.consumer.payament.model.OrderAvailablePaymentModesData;
import com.lormevan.consumer.payament.model.PaylaterBookingInfo;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class BookingAvailablePaymentModesDataV2 extends OrderAvailablePaymentModesData {

    @SerializedName("booking_payment_data")
    private BookingPaymentData paymentData;
    @SerializedName("booking_data")
    private BookingRequirements bookingData;
    @SerializedName("request_json")
    private String requestJson;
    public String checkin;
    public String checkout;
    @SerializedName("slot_info")
    private ArrayList<Slot> slotInfo;
    @SerializedName("selected_category_id")
    public int selectedCategoryId;
    private PaylaterBookingInfo payLaterBookingInfo;
    @SerializedName("country_id")
    private String countryId;
    @SerializedName("payable_amount")
    private double payableAmount;
    @SerializedName("currency_symbol")
    private String currencySymbol;
    @SerializedName("source")
    private String source;

    public BookingAvailablePaymentModesDataV2(int hotelId, int id, String name, String checkIn,
                                              String checkOut,
                                              int categoryId, PaylaterBookingInfo payLaterBookingInfo,
                                              ArrayList<Slot> slotInfos, PayNowBookingRequirements req, BookingRequirements data,
                                              String countryId, double payableAmount,
                                              String currencySymbol, String source, boolean disableSingleClick) {
        // The fourth parent argument is always false; the caller has no parameter that could
        // change it.
        super(hotelId, id, name, false, disableSingleClick);
        this.checkin = checkIn;
        this.checkout = checkOut;
        this.selectedCategoryId = categoryId;
        this.payLaterBookingInfo = payLaterBookingInfo;
        this.slotInfo = slotInfos;
        this.bookingData = data;
        // When req is null, paymentData and requestJson keep their default null and only the other
        // arguments are stored.
        if (req != null) {
            this.paymentData = req.getBookingPaymentData();
            this.requestJson = req.getRequestJson();
        }
        this.countryId = countryId;
        this.payableAmount = payableAmount;
        this.currencySymbol = currencySymbol;
        this.source = source;
    }

    @Override
    public String getMode() {
        // Fixed mode identifier for this subclass, whatever the constructor arguments were.
        return "booking";
    }
}
