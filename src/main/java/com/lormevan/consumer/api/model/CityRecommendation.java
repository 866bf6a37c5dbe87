/*
 * Maps one city id to its recommended localities, read from the JSON keys city_id and
 * recommended_locations.
 */
package com.lormevan.consumer.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CityRecommendation {

    @SerializedName("city_id")
    public int cityId;
    @SerializedName("recommended_locations")
    public List<LocalityRecommendation> recommendedLocations;
}
