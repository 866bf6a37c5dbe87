package com.lormevan.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.List;

import unnamed.SerializedKey;

/**
 * A food order tied to a booking, with its items, room, scheduled delivery time and any discount
 * code.
 */
public class FoodOrder extends BaseModel {

    @SerializedKey("food_order_items")
    public List<FoodOrderItem> foodOrderItems;

    @SerializedKey("room_no")
    public String roomNumber;

    @SerializedKey("booking_id")
    public int bookingId;

    public String status;

    @SerializedKey("scheduled_delivery_time")
    public String scheduledDeliveryTime;

    @SerializedKey("notes")
    public String notes;

    @SerializedKey("discount_code")
    public String discountCode;

    /**
     * A double, so sums of amounts can carry rounding error.
     */
    public double amount;

    @SerializedKey("meal_type")
    public String mealType;
}
