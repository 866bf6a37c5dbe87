package com.symerel.consumer.home.model;

import com.lormevan.consumer.core.api.model.BaseModel;

/**
 * An ad banner for the home page: its image, and where a tap leads (type and its value, such as
 * a route URL).
 */
public class HomeAdBannerRespBean extends BaseModel {

    private String imgUrl;
    private String type;
    private String typeValue;
    /** How often the ad may show: 0 every time, 1 once a day. */
    private int displayTimes;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getType() {
        return type;
    }

    public String getTypeValue() {
        return typeValue;
    }

    public int getDisplayTimes() {
        return displayTimes;
    }
}
