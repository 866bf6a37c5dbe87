/*
 * Box around a route, given by its northeast and southwest corners.
 */
package com.lormevan.consumer.hotelmap.model;

public class MapRouteBounds {
    public MapLatLng northeast;
    public MapLatLng southwest;
}
