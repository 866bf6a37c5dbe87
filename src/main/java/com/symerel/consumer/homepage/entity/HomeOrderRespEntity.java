package com.symerel.consumer.homepage.entity;

/**
 * The user's upcoming order as the home page's reminder shows it.
 */
public class HomeOrderRespEntity {

    private Integer hotelId;
    private Integer bookingId;
    private String bookingSn;
    private String hotelName;
    private String cityName;
    private String poiDistanceText;
    private String tag;
    private String desc;

    public Integer getHotelId() {
        return hotelId;
    }

    public Integer getBookingId() {
        return bookingId;
    }

    public String getBookingSn() {
        return bookingSn;
    }

    public String getHotelName() {
        return hotelName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getPoiDistanceText() {
        return poiDistanceText;
    }

    public String getTag() {
        return tag;
    }

    public String getDesc() {
        return desc;
    }
}
