/*
 * Carries a hotel's name and ID from the keys hotel_name and hotel_id, plus a title that is
 * matched by its own field name.
 */
package com.lormevan.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class WizardBaseHotel extends BaseModel {

    @SerializedName("hotel_name")
    public String hotelName;
    @SerializedName("hotel_id")
    public int hotelId;
    public String title;

}
