package com.lormevan.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;

import unnamed.tv1;
import com.google.gson.annotations.SerializedName;

/**
 * Body naming a booking and the request type for the current stay.
 */
public class CurrentStayModel extends BaseModel {

    @tv1 @SerializedName("booking_id") public int bookingId;

    @tv1 @SerializedName("request_type") public String requestType;
}
