/*
 * City entry with a drawable id, name, spelling and image URL, built either with the
 * three-argument constructor or through setters.
 */
package com.symerel.consumer.home.model;

import com.lormevan.consumer.core.api.model.BaseModel;

public class OyoHotCity extends BaseModel {
    /**
     * Leaves drawableId at 0 and every String null.
     */
    public OyoHotCity(){}
    /**
     * Does not set cityImgUrl, which stays null until setCityImgUrl is called.
     */
    public OyoHotCity(int drawableId, String cityName, String citySpell) {
        this.drawableId = drawableId;
        this.cityName = cityName;
        this.citySpell = citySpell;
    }
    private int drawableId;
    private String cityName;
    private String citySpell;
    private String cityImgUrl;

    public String getCityImgUrl() {
        return cityImgUrl;
    }

    public void setCityImgUrl(String cityImgUrl) {
        this.cityImgUrl = cityImgUrl;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCitySpell() {
        return citySpell;
    }

    public void setCitySpell(String citySpell) {
        this.citySpell = citySpell;
    }
}
