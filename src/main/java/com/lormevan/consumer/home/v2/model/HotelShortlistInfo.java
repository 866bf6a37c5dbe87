/*
 * Immutable pair of a hotel id and an integer state, both set in the constructor.
 */
package com.lormevan.consumer.home.v2.model;

public class HotelShortlistInfo {
    public final int hotelId;
    public final int state;

    public HotelShortlistInfo(int hotelId, int state) {
        this.hotelId = hotelId;
        this.state = state;
    }
}
