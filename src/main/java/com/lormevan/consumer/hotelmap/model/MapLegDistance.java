/*
 * Distance of one leg, as a numeric value and as display text.
 */
package com.lormevan.consumer.hotelmap.model;

public class MapLegDistance {

    public long value;

    public String text;
}
