/*
 * Unpacks the extras of an Intent that opens the food menu into public fields, reading each one
 * once in the constructor; the getters return those fields unchanged.
 */
package com.lormevan.consumer.foodMenu.model;

import android.content.Intent;

import com.lormevan.consumer.api.model.Booking;

public class FoodMenuIntentData {
    public int bookingId;
    public String mealType;
    public String roomNumber;
    public Booking booking;
    public boolean isViewOnly;
    public boolean isDeliveryLater;
    public boolean isPreCheckInOrder;
    public String currencySymbol;

    public FoodMenuIntentData(Intent intentData) {
        // With a null Intent the constructor returns early, leaving bookingId at 0, the strings
        // and booking null, and every flag false.
        if (intentData == null) {
            return;
        }
        // Missing extras fall back to the defaults given here: 0 for booking_id, false for the
        // boolean keys, and null for the string and parcelable keys.
        bookingId = intentData.getIntExtra("booking_id", 0);
        mealType = intentData.getStringExtra("meal_type");
        roomNumber = intentData.getStringExtra("room_number");
        booking = intentData.getParcelableExtra("booking_object");
        isViewOnly = intentData.getBooleanExtra("is_view_only", false);
        isDeliveryLater = intentData.getBooleanExtra("delivery_later", false);
        isPreCheckInOrder = intentData.getBooleanExtra("is_pre_check_in_order", false);
        currencySymbol = intentData.getStringExtra("currency_symbol");
    }

    public Booking getBooking() {
        return booking;
    }

    public int getBookingId() {
        return bookingId;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getMealType() {
        return mealType;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public boolean isDeliveryLater() {
        return isDeliveryLater;
    }

    public boolean isViewOnly() {
        return isViewOnly;
    }

    public boolean isPreCheckInOrder() {
        return isPreCheckInOrder;
    }
}
