package com.symerel.consumer.modules.coupons.entity;

/**
 * A hotel by id and name: one a coupon applies to, or one to open.
 */
public class HotelEntity {

    private int hotelId;
    private String hotelName;

    public HotelEntity(int hotelId, String hotelName) {
        this.hotelId = hotelId;
        this.hotelName = hotelName;
    }

    public int getHotelId() {
        return hotelId;
    }

    public String getHotelName() {
        return hotelName;
    }
}
