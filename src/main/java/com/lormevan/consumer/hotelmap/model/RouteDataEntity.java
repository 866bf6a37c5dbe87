/*
 * Holds a route's path points, the points that bound it, and its distance. Both lists start empty,
 * not null.
 */
package com.lormevan.consumer.hotelmap.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class RouteDataEntity {
    public List<LatLng> mPathLocations = new ArrayList<>();
    public List<LatLng> mPathBounds = new ArrayList<>();
    public long distance;
}
