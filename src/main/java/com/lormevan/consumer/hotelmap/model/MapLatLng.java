/*
 * Coordinate pair used for the corners of MapRouteBounds.
 */
package com.lormevan.consumer.hotelmap.model;

public class MapLatLng {

    public double lat;

    public double lng;
}
