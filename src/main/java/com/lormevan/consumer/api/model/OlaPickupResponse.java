/*
 * Holds a code, a message, a list of OlaCarInfo categories and a list of OlaRideEstimate entries
 * from the "ride_estimate" key.
 */
package com.lormevan.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class OlaPickupResponse extends BaseModel {

    public String code;
    public String message;
    public List<OlaCarInfo> categories;
    @SerializedName("ride_estimate") public List<OlaRideEstimate> rideEstimate;
}
