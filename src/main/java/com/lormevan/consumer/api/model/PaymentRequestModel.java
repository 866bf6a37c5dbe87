/*
 * Gathers the fields of a payment request for JSON mapping, with @SerializedName giving the wire
 * names; unlike the other payment models here, it has no Parcel support.
 */
package com.lormevan.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;
import com.lormevan.consumer.payament.model.PaymentsMetadata;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class PaymentRequestModel extends BaseModel {

    public Payments payments;
    public double amount;

    @SerializedName("payment_method_preselect")
    public String paymentMethod;

    /**
     * Kept as a raw Gson JsonObject, so its contents pass through without being bound to a typed
     * class.
     */
    @SerializedName("payment_service_params")
    public JsonObject paymentServiceParams;

    @SerializedName("payments_metadata")
    public PaymentsMetadata paymentsMetadata;

    @SerializedName("prepaid_payment_type")
    public String prepaidPaymentType;

    @SerializedName("cancellation_discount_id")
    public String cancelDiscountId;

}
