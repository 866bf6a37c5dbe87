/*
 * Carries a booking id and a request type string under snake_case JSON keys. bookingId is a
 * primitive, so it is 0 when unset.
 */
package com.lormevan.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurrentStayModel extends BaseModel {

    @Expose @SerializedName("booking_id") public int bookingId;

    @Expose @SerializedName("request_type") public String requestType;
}
