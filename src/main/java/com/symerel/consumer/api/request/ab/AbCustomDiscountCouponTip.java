package com.symerel.consumer.api.request.ab;

/**
 * The coupon tip experiment's fields: whether the user has a coupon to be told about.
 */
public class AbCustomDiscountCouponTip extends AbCustom {

    public boolean hascoupon;
}
