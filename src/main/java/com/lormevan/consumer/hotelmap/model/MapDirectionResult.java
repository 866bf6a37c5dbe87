/*
 * Top-level directions result, with routes filled from the JSON "routes" array.
 */
package com.lormevan.consumer.hotelmap.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MapDirectionResult {

    @SerializedName("routes")
    public List<MapDirectionRoute> routes;
}
