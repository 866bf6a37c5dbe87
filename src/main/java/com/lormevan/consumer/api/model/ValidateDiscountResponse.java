/*
 * Exposes an mv1 couponResponse, which has no vv1 key, and an OyoMoneyBreakup under the vv1 key
 * "oyo_money_distribution". Both are returned by plain getters.
 */
package com.lormevan.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;

import unnamed.mv1;
import unnamed.vv1;

public class ValidateDiscountResponse extends BaseModel {

    public mv1 couponResponse;

    @vv1("oyo_money_distribution")
    public OyoMoneyBreakup oyoMoneyBreakup;

    public mv1 getCouponResponse() {
        return couponResponse;
    }

    public OyoMoneyBreakup getOyoMoneyBreakup() {
        return oyoMoneyBreakup;
    }
}
