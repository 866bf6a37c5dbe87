package com.symerel.consumer.homepage.entity;

/**
 * The body of the request for the signed-in user's upcoming order or best coupon: the user's token and where the user is.
 */
public class HomeOrderOrCouponReqEntity {

    private String access_token;
    private String latitude;
    private String longitude;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
