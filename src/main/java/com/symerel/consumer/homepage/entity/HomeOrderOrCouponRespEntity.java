package com.symerel.consumer.homepage.entity;

/**
 * The signed-in user's upcoming order and coupon tip; either may be missing.
 */
public class HomeOrderOrCouponRespEntity {

    private HomeOrderRespEntity order;
    private HomeCouponRespEntity coupon;

    public HomeOrderRespEntity getOrder() {
        return order;
    }

    public HomeCouponRespEntity getCoupon() {
        return coupon;
    }
}
