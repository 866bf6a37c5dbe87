package com.lormevan.consumer.api.input;

import unnamed.tv1;
import com.google.gson.annotations.SerializedName;

public class MetaDataInput {

    /**
     * Boxed Integer, unlike the int counts below, so an unset booking id stays null rather than
     * zero.
     */
    @tv1 @SerializedName("booking_id") public Integer bookingId;

    @tv1 public String itemName;

    @tv1 @SerializedName("coffee_count") public int coffeeCount;

    @tv1 @SerializedName("tea_count") public int teaCount;

    @tv1 @SerializedName("other_instructions") public String otherInstructions;
}
