/*
 * Gson-mapped food order: its line items, room number, booking id, status, scheduled delivery
 * time, notes, discount code, amount and meal type. status and amount use their own names as JSON
 * keys.
 */
package com.lormevan.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FoodOrder extends BaseModel {

    @SerializedName("food_order_items")
    public List<FoodOrderItem> foodOrderItems;

    @SerializedName("room_no")
    public String roomNumber;

    @SerializedName("booking_id")
    public int bookingId;

    public String status;

    @SerializedName("scheduled_delivery_time")
    public String scheduledDeliveryTime;

    @SerializedName("notes")
    public String notes;

    @SerializedName("discount_code")
    public String discountCode;

    public double amount;

    @SerializedName("meal_type")
    public String mealType;
}
