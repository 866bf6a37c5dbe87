/*
 * Stand-in for the Baidu map SDK's Projection (no registry serves the SDK): turns a point on the map view into a
 * place, by the Web Mercator projection at the map's zoom, about the target at its screen point.
 */
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {
    private static final double TILE_SIZE = 256;

    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    public LatLng fromScreenLocation(Point point) {
        MapStatus status = map.getMapStatus();
        if (status.target == null) {
            return null;
        }
        double worldSize = TILE_SIZE * Math.pow(2, Math.max(0, status.zoom));
        double x = (status.target.longitude + 180) / 360 * worldSize;
        double sinLat = Math.sin(Math.toRadians(status.target.latitude));
        double y = (0.5 - Math.log((1 + sinLat) / (1 - sinLat)) / (4 * Math.PI)) * worldSize;
        Point center = status.targetScreen != null ? status.targetScreen : map.viewCenter();
        x += point.x - center.x;
        y += point.y - center.y;
        double longitude = x / worldSize * 360 - 180;
        double n = Math.PI - 2 * Math.PI * y / worldSize;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(latitude, longitude);
    }
}
