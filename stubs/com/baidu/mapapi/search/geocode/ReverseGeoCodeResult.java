/*
 * Stand-in for the Baidu map SDK's ReverseGeoCodeResult (no registry serves the SDK): the address found for a
 * point.
 */
package com.baidu.mapapi.search.geocode;

public class ReverseGeoCodeResult {
    private String address;

    public String getAddress() {
        return address;
    }
}
