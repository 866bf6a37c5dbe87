/*
 * Mutable bean with plain getters and setters for an ad's image URL, title, codes, display count,
 * begin and end times and timeout; it extends BaseModel and is Serializable.
 */
package com.symerel.consumer.home.model;

import com.lormevan.consumer.core.api.model.BaseModel;

import java.io.Serializable;

/**
 * Default Java serialization writes these fields, which are all Strings and primitives.
 */
public class FullScreenAdRespBean extends BaseModel implements Serializable {

    private String imgUrl;
    private String title;
    private String infoCode;
    private String type;
    private String typeValue;
    /**
     * The int and long fields default to 0 when never set, while the String fields stay null.
     */
    private int displayTimes;
    /**
     * Stored as given; nothing here converts the value or checks that beginTime comes before
     * endTime.
     */
    private long beginTime;
    private long endTime;
    private int timeOut;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getInfoCode() {
        return infoCode;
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

    public long getBeginTime() {
        return beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setInfoCode(String infoCode) {
        this.infoCode = infoCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeValue(String typeValue) {
        this.typeValue = typeValue;
    }

    public void setDisplayTimes(int displayTimes) {
        this.displayTimes = displayTimes;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }
}
