/*
 * Decides whether a city belongs to the storefront: any city when isAllCities is set, otherwise
 * only those in the list.
 */
package com.lormevan.consumer.react.model;

import java.util.ArrayList;
import java.util.List;

public class StorefrontCities {

    private List<String> cityList;

    private boolean isAllCities;

    public StorefrontCities(List<String> cityList, boolean isAllCities) {
        this.isAllCities = isAllCities;
        // Null or empty input becomes an empty list, so contains() is never called on null.
        if (cityList == null || cityList.size() == 0) {
            this.cityList = new ArrayList<String>();
        } else {
            this.cityList = cityList;
        }
    }

    public boolean isStorefrontCity(String city) {
        return isAllCities || cityList.contains(city);
    }
}
