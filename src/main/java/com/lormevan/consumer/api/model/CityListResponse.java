/*
 * Holds the city list payload with a count and a timestamp, and supplies the name sorting used on
 * it. newInstance parses JSON through ConfigCopier.fromJson and sorts the cities when parsing
 * gives an object. The static helpers sort a list in place with a CityComparators comparator and
 * leave null or empty lists alone.
 */
package com.lormevan.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;

import google.place.details.model.GoogleLocation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AppUtils2;
import unnamed.CityComparators;
import unnamed.ConfigCopier;

public class CityListResponse extends BaseModel {

    public ArrayList<City> cities;
    public int count;
    public long timestamp;

    public static CityListResponse newInstance(String jsonData) {
        CityListResponse cityDetails = ConfigCopier.fromJson(jsonData, CityListResponse.class);
        if (cityDetails != null) {
            cityDetails.sortCities();
        }
        return cityDetails;
    }

    public static void sortCitiesByName(List<City> cities) {
        if (!AppUtils2.isNullOrEmptyCollection(cities)) {
            Collections.sort(cities, CityComparators.BY_NAME);
        }
    }

    /**
     * Sorts in place and returns the same list, so a null argument comes back as null.
     */
    public static List<GoogleLocation> sortCityLocations(List<GoogleLocation> locations) {
        if (!AppUtils2.isNullOrEmptyCollection(locations)) {
            Collections.sort(locations, CityComparators.LOCATIONS_BY_NAME);
        }

        return locations;
    }

    public static List<GoogleLocation> sortPopularLocalities(List<GoogleLocation> locations) {
        if (!AppUtils2.isNullOrEmptyCollection(locations)) {
            Collections.sort(locations, CityComparators.POPULAR_LOCATIONS_BY_NAME);
        }

        return locations;
    }

    public List<City> getCities() {
        return cities;
    }

    /**
     * Called by CitiesManager before a downloaded response is saved; does nothing when cities is
     * null or empty.
     */
    public void sortCities() {
        sortCitiesByName(cities);
    }
}
