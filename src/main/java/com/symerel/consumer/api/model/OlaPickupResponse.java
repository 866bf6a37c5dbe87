/*
 * Body of a pickup request: a status code and message, ride estimates under the "ride_estimate"
 * key, and the cab categories available for pickup.
 */
package com.symerel.consumer.api.model;

import com.lormevan.consumer.api.model.OlaRideEstimate;

import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class OlaPickupResponse extends BaseModel {
  public String code;
  public String message;

  @SerializedName(value = "ride_estimate")
  public List<OlaRideEstimate> rideEstimate;

  public List<OlaCarInfo> categories;
}
