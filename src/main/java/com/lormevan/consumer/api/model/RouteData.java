/*
 * Plain holder for a resolved route's hotel id, place names, coordinates and tag.
 */
package com.lormevan.consumer.api.model;

public class RouteData {

    public int hotelId;
    public String locality;
    public String displayName;
    public String city;
    public double lat, lon;
    public String tagValue;
}
