/*
 * The body that charges a linked Amazon Pay wallet: the saved method's id, the amount, the payment
 * type, the prepaid type, the ad id and app version. Field names are the wire keys.
 */
package com.lormevan.consumer.api.model;

import com.google.gson.annotations.SerializedName;
import com.lormevan.consumer.core.api.model.BaseModel;

public class AmazonPayRequestModel extends BaseModel {

    public String upm_id;
    public String amount;
    public String payment_type;
    @SerializedName("prepaid_payment_type")
    public String prepaidPaymentType;
    public String idfa;
    public String version;

    public AmazonPayRequestModel() {
    }
}
