package com.symerel.consumer.api.request.ab;

/**
 * The post-coupon price experiment's fields: whether the user is signed in.
 */
public class AbCouponPrice extends AbCustom {

    private boolean login;

    public AbCouponPrice(boolean login) {
        this.login = login;
    }
}
