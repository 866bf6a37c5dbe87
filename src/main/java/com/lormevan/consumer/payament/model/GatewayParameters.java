/*
 * BaseModel holding an otp and a transaction id, mapped from the JSON key transaction_id.
 */
package com.lormevan.consumer.payament.model;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class GatewayParameters extends BaseModel {

	public String otp;

	@SerializedName("transaction_id")
	public String transactionId;

}
