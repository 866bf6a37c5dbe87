package com.symerel.consumer.api.model.search;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * A search suggestion or a recent search: a city, a hotel or a POI (type), its id, the city and
 * state it lies in and, for a POI, its place and the city's id.
 */
public class AutocompleteItem implements Serializable {

    private String type;
    private String id;
    private String cityId;
    private String city;
    private String state;
    private Double poiLatitude;
    private Double poiLongitude;
    private String displayName;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Double getPoiLatitude() {
        return poiLatitude;
    }

    public void setPoiLatitude(Double poiLatitude) {
        this.poiLatitude = poiLatitude;
    }

    public Double getPoiLongitude() {
        return poiLongitude;
    }

    public void setPoiLongitude(Double poiLongitude) {
        this.poiLongitude = poiLongitude;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /** The id as a number, 0 when it is missing or not a number. */
    public int getIdInt() {
        return toInt(id);
    }

    public int getCityIdInt() {
        return toInt(cityId);
    }

    public String getPoiLatitudeString() {
        return poiLatitude == null ? "" : String.valueOf(poiLatitude);
    }

    public String getPoiLongitudeString() {
        return poiLongitude == null ? "" : String.valueOf(poiLongitude);
    }

    /** Where it lies, as "state city", leaving out what is not known. */
    public String getStateCity() {
        if (TextUtils.isEmpty(state)) {
            return city == null ? "" : city;
        }
        return TextUtils.isEmpty(city) ? state : state + " " + city;
    }

    private static int toInt(String value) {
        try {
            return TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
