package com.symerel.consumer.modules.coupons.entity;

/**
 * A city a coupon applies to, or not.
 */
public class AreaEntity {

    private String cityName;

    public String getCityName() {
        return cityName;
    }
}
