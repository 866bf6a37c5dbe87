/*
 * Gson-mapped payment gateway fields. Each is bound to an upper-case JSON key except booking_id,
 * and every value is kept as a string.
 */
package com.lormevan.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class GatewayParams extends BaseModel {

    @SerializedName("RES_CODE")
    public String resCode;
    @SerializedName("DATA_PICKUP_CODE")
    public String dataPickupCode;
    @SerializedName("booking_id")
    public String bookingID;
    @SerializedName("WPAY_TXN_ID")
    public String txnID;
    @SerializedName("MER_TXN_ID")
    public String merAppID;
    @SerializedName("PAYMENTMODE")
    public String paymentMode;
    @SerializedName("MSG_HASH")
    public String msgHash;

}
