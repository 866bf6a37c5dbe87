package com.lormevan.consumer.payament.model;

import com.lormevan.consumer.core.api.model.BaseModel;

import unnamed.km6;

/**
 * Values returned by the gateway for a transaction, such as an OTP.
 */
public class GatewayParameters extends BaseModel {

	public String otp;

	@km6("transaction_id")
	public String transactionId;

}
