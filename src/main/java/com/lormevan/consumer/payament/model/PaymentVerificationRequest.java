/*
 * The body that asks whether a payment went through: the gateway's parameters, such as its transaction id.
 */
package com.lormevan.consumer.payament.model;

import com.google.gson.annotations.SerializedName;
import com.lormevan.consumer.core.api.model.BaseModel;

public class PaymentVerificationRequest extends BaseModel {

    @SerializedName("gateway_parameters")
    public GatewayParameters gatewayParameters;

    public PaymentVerificationRequest() {
    }
}
