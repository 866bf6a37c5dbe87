/*
 * Stand-in for the MoEngage SDK's GeoLocation (outside code that the tree holds only in part): a latitude
 * and a longitude.
 */
package com.moe.pushlibrary.models;

public class GeoLocation {

    public final double latitude;
    public final double longitude;

    public GeoLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
