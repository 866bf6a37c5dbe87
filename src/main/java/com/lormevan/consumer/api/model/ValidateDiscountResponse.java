/*
 * Exposes a JsonObject couponResponse, which has no SerializedName key, and an OyoMoneyBreakup under the SerializedName key
 * "oyo_money_distribution". Both are returned by plain getters.
 */
package com.lormevan.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class ValidateDiscountResponse extends BaseModel {

    public JsonObject couponResponse;

    @SerializedName("oyo_money_distribution")
    public OyoMoneyBreakup oyoMoneyBreakup;

    public JsonObject getCouponResponse() {
        return couponResponse;
    }

    public OyoMoneyBreakup getOyoMoneyBreakup() {
        return oyoMoneyBreakup;
    }
}
