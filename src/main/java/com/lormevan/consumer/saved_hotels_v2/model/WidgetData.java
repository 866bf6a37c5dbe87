/*
 * Payload shared by HotelSmallItemsConfig and WizardWidgetConfig, parsed from JSON: the hotel list
 * under content_list, a call-to-action text and action, the city name and id, and a slasher
 * percentage. Each field maps to one JSON key, and the class has no logic beyond its accessors.
 */
package com.lormevan.consumer.saved_hotels_v2.model;

import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.List;

import unnamed.JsonField;
import com.google.gson.annotations.SerializedName;

/**
 * To store data for the shortlist and wizard widgets.
 */
public class WidgetData extends BaseModel {

    /**
     * Items are WizardDetailsHotel, so every entry carries booking params and banner texts in
     * addition to the base hotel fields.
     */
    @JsonField
    @SerializedName("content_list")
    private List<WizardDetailsHotel> hotels;

    @JsonField
    @SerializedName("cta_action")
    private String ctaAction;

    @JsonField
    @SerializedName("cta_text")
    private String ctaText;

    @JsonField
    @SerializedName("city_name")
    private String cityName;

    /**
     * cityId and hotelSlasherPercentage are primitives, so they read as 0, not null, when never
     * set.
     */
    @JsonField
    @SerializedName("city_id")
    private int cityId;

    @JsonField
    @SerializedName("slasher_percentage")
    private int hotelSlasherPercentage;

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCtaAction() {
        return ctaAction;
    }

    public String getCtaText() {
        return ctaText;
    }

    public int getHotelSlasherPercentage() {
        return hotelSlasherPercentage;
    }

    public List<WizardDetailsHotel> getHotels() {
        return hotels;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCtaAction(String ctaAction) {
        this.ctaAction = ctaAction;
    }

    public void setCtaText(String ctaText) {
        this.ctaText = ctaText;
    }

    public void setHotelSlasherPercentage(int hotelSlasherPercentage) {
        this.hotelSlasherPercentage = hotelSlasherPercentage;
    }

    public void setHotels(List<WizardDetailsHotel> hotels) {
        this.hotels = hotels;
    }


}
