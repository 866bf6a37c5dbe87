/*
 * Exposes an mv1 couponResponse, which has no SerializedName key, and an OyoMoneyBreakup under the SerializedName key
 * "oyo_money_distribution". Both are returned by plain getters.
 */
package com.lormevan.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;

import unnamed.mv1;
import com.google.gson.annotations.SerializedName;

public class ValidateDiscountResponse extends BaseModel {

    public mv1 couponResponse;

    @SerializedName("oyo_money_distribution")
    public OyoMoneyBreakup oyoMoneyBreakup;

    public mv1 getCouponResponse() {
        return couponResponse;
    }

    public OyoMoneyBreakup getOyoMoneyBreakup() {
        return oyoMoneyBreakup;
    }
}
