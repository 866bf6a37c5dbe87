/*
 * Holds a booking id, an item name, coffee and tea counts and free-text instructions that Gson
 * maps as one order's metadata.
 */
package com.lormevan.consumer.api.input;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MetaDataInput {

    /**
     * Boxed, so it can stay null. By default Gson leaves null fields out of its output.
     */
    @Expose @SerializedName("booking_id") public Integer bookingId;

    /**
     * This field has no SerializedName, so its JSON key is the field name itself unless a naming
     * policy is set.
     */
    @Expose public String itemName;

    @Expose @SerializedName("coffee_count") public int coffeeCount;

    @Expose @SerializedName("tea_count") public int teaCount;

    @Expose @SerializedName("other_instructions") public String otherInstructions;
}
