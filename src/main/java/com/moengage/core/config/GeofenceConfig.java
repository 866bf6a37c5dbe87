/*
 * Holds two mutable flags: whether geofencing is on, and whether background sync for it is on. The
 * no-argument constructor turns both off, and the setters change them at any time.
 */
package com.moengage.core.config;

public final class GeofenceConfig {

    private boolean isGeofenceEnabled;
    private boolean isBackgroundSyncEnabled;

    public GeofenceConfig(boolean isGeofenceEnabled, boolean isBackgroundSyncEnabled) {
        this.isGeofenceEnabled = isGeofenceEnabled;
        this.isBackgroundSyncEnabled = isBackgroundSyncEnabled;
    }

    public GeofenceConfig() {
        // With no arguments, geofencing and its background sync are both disabled.
        this(false, false);
    }

    public final boolean isBackgroundSyncEnabled() {
        return this.isBackgroundSyncEnabled;
    }

    public final boolean isGeofenceEnabled() {
        return this.isGeofenceEnabled;
    }

    public final void setBackgroundSyncEnabled(boolean isBackgroundSyncEnabled) {
        this.isBackgroundSyncEnabled = isBackgroundSyncEnabled;
    }

    public final void setGeofenceEnabled(boolean isGeofenceEnabled) {
        this.isGeofenceEnabled = isGeofenceEnabled;
    }

    @Override
    public String toString() {
        return "(isGeofenceEnabled=" + isGeofenceEnabled + ", isBackgroundSyncEnabled=" + isBackgroundSyncEnabled + ')';
    }
}
