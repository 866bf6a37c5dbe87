package com.symerel.consumer.api.model;

import org.json.JSONObject;

import unnamed.JsonParser;
import com.google.gson.annotations.SerializedName;
import unnamed.WalletQuery;

public class AddToWalletRequest extends BaseModel {

    public int amount;
    public String address;
    public JSONObject headers;
    public String mode;

    /**
     * The names given in SerializedName are the JSON keys; the other fields use their Java names.
     */
    @SerializedName(value = "booking_id")
    public String bookingId;

    public WalletQuery query;

    @SerializedName(value = "payment_fail_url")
    public String paymentFailUrl;

    @SerializedName(value = "payment_complete_url")
    public String paymentCompleteUrl;

    /**
     * Builds a request from a JSON string through JsonParser.
     */
    public static AddToWalletRequest newInstance(String json) {
        return JsonParser.fromJson(json, AddToWalletRequest.class);
    }
}
