package com.lormevan.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;

import unnamed.SerializedKey;

/**
 * Values returned by the payment gateway. The upper-case names are the gateway's own keys.
 */
public class GatewayParams extends BaseModel {

    @SerializedKey("RES_CODE")
    public String resCode;
    @SerializedKey("DATA_PICKUP_CODE")
    public String dataPickupCode;
    @SerializedKey("booking_id")
    public String bookingID;
    @SerializedKey("WPAY_TXN_ID")
    public String txnID;
    /**
     * merAppID holds the MER_TXN_ID value despite its name.
     */
    @SerializedKey("MER_TXN_ID")
    public String merAppID;
    @SerializedKey("PAYMENTMODE")
    public String paymentMode;
    @SerializedKey("MSG_HASH")
    public String msgHash;

}
