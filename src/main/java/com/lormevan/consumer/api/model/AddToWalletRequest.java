/*
 * Model for an add-to-wallet request. Gson annotations map the snake_case keys onto its public
 * fields, and newInstance builds an instance from a JSON string through ConfigCopier.
 */
package com.lormevan.consumer.api.model;

import org.json.JSONObject;

import com.google.gson.JsonObject;
import com.lormevan.consumer.core.api.model.BaseModel;
import com.google.gson.annotations.SerializedName;
import unnamed.ConfigCopier;

public class AddToWalletRequest extends BaseModel {

    public int amount;
    public String address;
    /**
     * headers is org.json's JSONObject while query is Gson's JsonObject, so each is read and built
     * with a different API.
     */
    public JSONObject headers;
    public String mode;

    @SerializedName(value = "booking_id")
    public String bookingId;

    public JsonObject query;

    @SerializedName(value = "payment_fail_url")
    public String paymentFailUrl;

    @SerializedName(value = "payment_complete_url")
    public String paymentCompleteUrl;

    /**
     * Builds a request from a JSON string; null when it cannot be parsed.
     */
    public static AddToWalletRequest newInstance(String json) {
        return ConfigCopier.fromJson(json, AddToWalletRequest.class);
    }
}
