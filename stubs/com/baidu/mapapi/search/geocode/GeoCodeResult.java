/*
 * Stand-in for the Baidu map SDK's GeoCodeResult (no registry serves the SDK): an address lookup's answer.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class GeoCodeResult {
    private LatLng location;

    public LatLng getLocation() {
        return location;
    }
}
