/*
 * Plain holder for a city type with an optional name, icon and hint. The shorter constructors
 * chain to the full one: the name defaults to an empty string, and the icon and hint default to
 * null.
 */
package com.lormevan.consumer.api.model;

public class CityConfig {
    public int cityType;
    public String cityName;
    public String icon;
    public String hint;

    public CityConfig(int cityType) {
        this(cityType, "");
    }

    public CityConfig(int cityType, String cityName) {
        this(cityType, cityName, null, null);
    }

    public CityConfig(int cityType, String cityName, String icon, String hint) {
        this.cityType = cityType;
        this.cityName = cityName;
        this.icon = icon;
        this.hint = hint;
    }
}
