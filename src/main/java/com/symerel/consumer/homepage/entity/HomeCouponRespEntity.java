package com.symerel.consumer.homepage.entity;

/**
 * The coupon tip of the home page: its text, which tells whether the coupon is about to expire.
 */
public class HomeCouponRespEntity {

    private String desc;

    public String getDesc() {
        return desc;
    }
}
