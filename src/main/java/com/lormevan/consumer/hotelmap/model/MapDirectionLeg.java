/*
 * One leg of a route, carrying only its distance.
 */
package com.lormevan.consumer.hotelmap.model;

public class MapDirectionLeg {
    public MapLegDistance distance;
}
