package com.symerel.consumer.homepage.entity;

/**
 * The body of the hot hotels request: the page (offset, count), the experiment version and where the user is.
 */
public class HomeHotHotelReqEntity {

    private String abVersion;
    private String count;
    private String offset;
    private String cityName;
    private String latitude;
    private String longitude;

    public void setAbVersion(String abVersion) {
        this.abVersion = abVersion;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
