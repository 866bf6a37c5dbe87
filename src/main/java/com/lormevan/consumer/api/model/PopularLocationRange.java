/*
 * A popular locality shown on the results map: its id, name, position and how many hotels it holds.
 * Built from the listing response's locality data.
 */
package com.lormevan.consumer.api.model;

public class PopularLocationRange {

    public int id;
    public String name;
    public double lat;
    public double lng;
    public int hotelCount;
}
