/*
 * Plain fields for a payment-method update: update, otp, amount and gatewayData (SerializedName key
 * "gateway_data"). The Status interface groups three string constants.
 */
package com.lormevan.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class UpdateUserPaymentMethod extends BaseModel {

    public interface Status {
        String VERIFY = "verify";
        String DISCONNECT = "disconnect";
        String INITIATE_VERIFY = "initiate_verify";
    }

    public String update;
    public String otp;
    public double amount;
    @SerializedName("gateway_data")
    public String gatewayData;
}
