/*
 * Stand-in for the Baidu map SDK's MapStatusUpdate (no registry serves the SDK): a change of where the map looks.
 * The parts that the update leaves unset keep their old values.
 */
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    private final MapStatus change;

    MapStatusUpdate(MapStatus change) {
        this.change = change;
    }

    MapStatus applyTo(MapStatus current) {
        return new MapStatus(change.target != null ? change.target : current.target,
                change.zoom >= 0 ? change.zoom : current.zoom,
                change.targetScreen != null ? change.targetScreen : current.targetScreen);
    }
}
