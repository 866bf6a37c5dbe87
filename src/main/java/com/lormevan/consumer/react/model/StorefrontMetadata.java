/*
 * Mirrors the storefront metadata JSON shown above field for field: the allCities flag, the
 * numeric cities list and cityNames; toJson returns the string ConfigCopier.toJson builds from it.
 */
package com.lormevan.consumer.react.model;

import java.util.List;

import unnamed.ConfigCopier;

// {
//    "allCities": true,
//    "cities" : [1,2,3,4],
//    "cityNames" : ["Delhi", "Bengaluru"]
//}
public class StorefrontMetadata {

    private boolean allCities;
    /**
     * Numbers here and names in cityNames are separate lists; nothing in this class ties one to
     * the other.
     */
    private List<Integer> cities;
    private List<String> cityNames;

    public List<Integer> getCities() {
        return cities;
    }

    public List<String> getCityNames() {
        return cityNames;
    }

    public boolean isAllCities() {
        return allCities;
    }

    public void setAllCities(boolean allCities) {
        this.allCities = allCities;
    }

    public void setCities(List<Integer> cities) {
        this.cities = cities;
    }

    public void setCityNames(List<String> cityNames) {
        this.cityNames = cityNames;
    }

    public String toJson() {
        return ConfigCopier.toJson(this);
    }
}
