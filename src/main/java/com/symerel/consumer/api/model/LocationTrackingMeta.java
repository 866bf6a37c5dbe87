/*
 * Holds the settings for periodic location tracking and uploading, built either from JSON through
 * ConfigCopier or from a Bundle. The getters replace unset or non-positive values with defaults,
 * and the calibrated interval getters enforce a minimum, so callers should read values through
 * them rather than through the raw fields. startTime combined with the purge window decides when
 * locally tracked data has expired.
 */
package com.symerel.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;

import android.os.Bundle;

import unnamed.ConfigCopier;
import unnamed.CollectionUtils;

public class LocationTrackingMeta extends BaseModel {
    public static final long DEFAULT_TRACKING_INTERVAL = 900000L;
    public static final long DEFAULT_FLUSH_INTERVAL = 900000L;

    public static final String KEY_SERVER_URL = "server_url";
    public static final String KEY_BATCH_SIZE = "batch_size";

    public static final long DEFAULT_BATCH_SIZE = 50L;
    /**
     * 86400000 ms, that is 24 hours, used when purgeWindow is zero or negative.
     */
    private static final long DEFAULT_PURGE_WINDOW = 86400000L;
    private long purgeWindow;

    // Tracking interval in ms
    public long trackingInterval;

    // Flush interval in ms
    public long flushInterval;

    // Number of entries per batch
    private long batchSize;

    // The end point on server to upload tracking data
    public String serverUrl;

    // The start of local location tracking
    public long startTime;

    public static LocationTrackingMeta newInstance(final String json) {
        return ConfigCopier.fromJson(json, LocationTrackingMeta.class);
    }

    public long getBatchSize() {
        // A batch size of zero or below falls back to 50.
        return batchSize > 0 ? batchSize : DEFAULT_BATCH_SIZE;
    }

    public long getPurgeWindow() {
        return purgeWindow > 0 ? purgeWindow : DEFAULT_PURGE_WINDOW;
    }

    /**
     * Returns false while startTime is unset (0 or below). Otherwise it returns true once the
     * current time passes startTime plus the effective window; with the default window, that is
     * more than 24 hours after start.
     */
    public boolean isPurgeWindowCrossed() {
        if (startTime > 0 && System.currentTimeMillis() > (startTime + getPurgeWindow())) {
            return true;
        }

        return false;
    }

    /**
     * Acts as a floor: a configured value of 60000 becomes 900000, while larger values are kept as
     * they are.
     */
    public long getTrackingIntervalCalibrated() {
        return Math.max(DEFAULT_TRACKING_INTERVAL, trackingInterval);
    }

    public long getFlushIntervalCalibrated() {
        return Math.max(DEFAULT_FLUSH_INTERVAL, flushInterval);
    }

    /**
     * Returns null for a null bundle. startTime is not read from the bundle, so it stays 0 and
     * isPurgeWindowCrossed returns false until startTime is set.
     */
    public static LocationTrackingMeta fromBundle(Bundle b) {
        if (b == null) {
            return null;
        }

        LocationTrackingMeta locationTrackingMeta = new LocationTrackingMeta();
        locationTrackingMeta.trackingInterval = CollectionUtils.getBundleLong(
                "tracking_interval", b);
        locationTrackingMeta.flushInterval = CollectionUtils.getBundleLong(
                "flush_interval", b);
        locationTrackingMeta.batchSize = CollectionUtils.getBundleLong(KEY_BATCH_SIZE, b);
        locationTrackingMeta.serverUrl = b.getString(KEY_SERVER_URL);
        locationTrackingMeta.purgeWindow = CollectionUtils.getBundleLong(
                "purge_window", b);

        return locationTrackingMeta;
    }
}
