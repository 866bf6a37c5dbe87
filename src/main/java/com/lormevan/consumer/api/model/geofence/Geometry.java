/*
 * Holds the location part of a place search result.
 */
package com.lormevan.consumer.api.model.geofence;

import google.place.details.model.GoogleLocation;

public class Geometry {
    public GoogleLocation location;
}
