/*
 * The body that pays from the corporate wallet: the amount and the payment type.
 */
package com.lormevan.consumer.api.model;

import com.google.gson.annotations.SerializedName;
import com.lormevan.consumer.core.api.model.BaseModel;

public class CorporatePaymentRequestModel extends BaseModel {

    @SerializedName("amount")
    public double amount;
    @SerializedName("payment_type")
    public String paymentType;

    public CorporatePaymentRequestModel() {
    }
}
