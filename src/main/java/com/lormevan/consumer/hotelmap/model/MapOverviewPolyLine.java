/*
 * Holds a route's overview polyline as its points string.
 */
package com.lormevan.consumer.hotelmap.model;

public class MapOverviewPolyLine {

    public String points;
}
