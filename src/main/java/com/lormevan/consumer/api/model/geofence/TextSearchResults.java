/*
 * One text search result, which exposes only its geometry.
 */
package com.lormevan.consumer.api.model.geofence;

public class TextSearchResults {
    public Geometry geometry;
}
