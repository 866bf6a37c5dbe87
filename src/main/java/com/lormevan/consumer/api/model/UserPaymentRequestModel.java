/*
 * Holds the fields of a user payment request: payment type, amount, service parameters, payment
 * method, a long upmId and a cancellation discount id. Most of them are named by SerializedName keys.
 */
package com.lormevan.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class UserPaymentRequestModel extends BaseModel {
    @SerializedName("payment_type")
    public String paymentType;
    public double amount;

    @SerializedName("payment_service_params")
    public PaymentServiceParams paymentServiceParams;

    @SerializedName("payment_method")
    public String paymentMethod;

    @SerializedName("upm_id")
    public long upmId;

    @SerializedName("cancellation_discount_id")
    public String cancelDiscountId;

    @SerializedName("prepaid_payment_type")
    public String prepaidPaymentType;
}
