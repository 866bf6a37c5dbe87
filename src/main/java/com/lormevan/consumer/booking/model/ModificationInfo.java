/*
 * What a booking modification estimate says beyond the price: the price change link and extra info.
 */
package com.lormevan.consumer.booking.model;

import com.google.gson.annotations.SerializedName;

public class ModificationInfo {

    @SerializedName("price_change_info")
    public String priceChangeInfo;
    @SerializedName("additional_info")
    public AdditionalInfo additionalInfo;

    public ModificationInfo() {
    }
}
