/*
 * Unpacks the extras of an Intent for the order review step into public fields once in the
 * constructor, derives one extra flag from the meal type, and exposes everything through plain
 * getters.
 */
package com.lormevan.consumer.foodMenu.model;

import android.content.Intent;

import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.api.model.MenuItem;

import java.util.ArrayList;

public class OrderReviewIntentData {
    public int bookingId;
    public String mealType;
    public String roomNumber;
    public Booking booking;
    public String currencySymbol;
    public boolean isDeliveryLater;
    public boolean isPreCheckInOrder;
    public int[] freeItemsCount;
    public boolean isComplimentaryFoodMenu;
    public ArrayList<MenuItem> selectedMenuItems;
    public String startTime;
    public Discount discount;

    public OrderReviewIntentData(Intent intentData) {
        // A null Intent leaves every field at its default of 0, null or false.
        if (intentData == null) {
            return;
        }
        mealType = intentData.getStringExtra("meal_type");
        roomNumber = intentData.getStringExtra("room_number");
        booking = intentData.getParcelableExtra("booking_object");
        currencySymbol = intentData.getStringExtra("currency_symbol");
        bookingId = intentData.getIntExtra("booking_id", 0);
        isDeliveryLater = intentData.getBooleanExtra("delivery_later", false);
        isPreCheckInOrder = intentData.getBooleanExtra("is_pre_check_in_order", false);
        // Null when the extra is absent, so callers must check before indexing.
        freeItemsCount = intentData.getIntArrayExtra("complimentary_food_items_count");
        // Derived rather than read: this is true only when mealType equals Breakfast ignoring
        // case, so breakfast and BREAKFAST both give true. It needs mealType to be read first, and
        // a null mealType gives false because equalsIgnoreCase returns false for null.
        isComplimentaryFoodMenu = "Breakfast".equalsIgnoreCase(mealType);
        startTime = intentData.getStringExtra("start_time");
        // Holds MenuItem Parcelables; a missing extra yields null, not an empty list.
        selectedMenuItems = intentData.getParcelableArrayListExtra("selected_food_items_list");
        discount = intentData.getParcelableExtra("discount_object");
    }

    public Booking getBooking() {
        return booking;
    }

    public int getBookingId() {
        return bookingId;
    }

    public Discount getDiscount() {
        return discount;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public int[] getFreeItemsCount() {
        return freeItemsCount;
    }

    public String getMealType() {
        return mealType;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public ArrayList<MenuItem> getSelectedMenuItems() {
        return selectedMenuItems;
    }

    public String getStartTime() {
        return startTime;
    }

    public boolean isComplimentaryFoodMenu() {
        return isComplimentaryFoodMenu;
    }

    public boolean isDeliveryLater() {
        return isDeliveryLater;
    }

    public boolean isPreCheckInOrder() {
        return isPreCheckInOrder;
    }
}
