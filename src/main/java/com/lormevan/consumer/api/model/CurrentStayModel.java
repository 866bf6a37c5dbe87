package com.lormevan.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;

import unnamed.tv1;
import unnamed.vv1;

/**
 * Body naming a booking and the request type for the current stay.
 */
public class CurrentStayModel extends BaseModel {

    @tv1 @vv1("booking_id") public int bookingId;

    @tv1 @vv1("request_type") public String requestType;
}
