/*
 * One route. overviewPolyLine is read from JSON "overview_polyline", while legs and bounds are
 * matched by field name.
 */
package com.lormevan.consumer.hotelmap.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MapDirectionRoute {
    @SerializedName("overview_polyline")
    public MapOverviewPolyLine overviewPolyLine;

    public List<MapDirectionLeg> legs;

    public MapRouteBounds bounds;
}
