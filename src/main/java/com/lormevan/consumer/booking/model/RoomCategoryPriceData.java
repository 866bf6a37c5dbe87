/*
 * The price a booking would have in one room category when modified: amount, discount, the amount as
 * shown, and whether the estimate succeeded.
 */
package com.lormevan.consumer.booking.model;

import com.google.gson.annotations.SerializedName;

public class RoomCategoryPriceData {

    @SerializedName("room_category_id")
    public int roomCategoryId;
    @SerializedName("amount")
    public int amount;
    @SerializedName("discount")
    public int discount;
    @SerializedName("display_amount")
    public String displayAmount;
    @SerializedName("success")
    public boolean success;

    public RoomCategoryPriceData() {
    }

    public boolean isSuccess() {
        return success;
    }
}
