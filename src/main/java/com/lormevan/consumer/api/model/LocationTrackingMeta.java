/*
 * Holds location-tracking settings, built either from a Bundle or from JSON, and exposes getters
 * that replace missing or too-small values. Batch size and purge window fall back to their
 * defaults when they are zero or negative, while the tracking and flush intervals are floored at
 * 15 minutes. startTime is not filled by either factory, and together with the purge window it
 * decides whether the window has passed.
 */
package com.lormevan.consumer.api.model;

import android.os.Bundle;

import com.lormevan.consumer.core.api.model.BaseModel;

import unnamed.AppUtils;
import unnamed.ConfigCopier;

@SuppressWarnings("all")
public class LocationTrackingMeta extends BaseModel {

    public static final String KEY_TRACKING_INTERVAL = "tracking_interval";
    public static final String KEY_FLUSH_INTERVAL = "flush_interval";
    public static final String KEY_BATCH_SIZE = "batch_size";
    public static final String KEY_SERVER_URL = "server_url";
    public static final String KEY_PURGE_WINDOW = "purge_window";
    public static final String KEY_INITIAL_DELAY = "initial_delay";

    /**
     * 15 * 60 * 1000 = 900,000 ms, which is used as a floor rather than a fallback by the
     * calibrated getter.
     */
    public static final long DEFAULT_TRACKING_INTERVAL = 15 * 60 * 1000;// in millis
    public static final long DEFAULT_FLUSH_INTERVAL = 15 * 60 * 1000;// in millis
    public static final long DEFAULT_BATCH_SIZE = 50;// no of data points
    private static final long DEFAULT_PURGE_WINDOW = 24 * 60 * 60 * 1000;// 1 day in millis
    public static final long DEFAULT_INITIAL_DELAY = 0;// in millis
    public long trackingInterval;
    public long flushInterval;
    private long batchSize;

    private long purgeWindow;
    private long initialDelay;
    public long startTime;
    public String serverUrl;

    /**
     * Returns null for a null bundle. startTime and trackingInterval-style defaults are not
     * applied here, so startTime stays 0 and isPurgeWindowCrossed returns false until someone sets
     * it.
     */
    public static LocationTrackingMeta fromBundle(Bundle bundle) {
        LocationTrackingMeta meta = null;
        if (bundle != null) {
            meta = new LocationTrackingMeta();
            meta.trackingInterval = AppUtils.getLongFromBundle(KEY_TRACKING_INTERVAL,
                    bundle);
            meta.flushInterval = AppUtils.getLongFromBundle(KEY_FLUSH_INTERVAL,
                    bundle);
            meta.batchSize = AppUtils.getLongFromBundle(KEY_BATCH_SIZE,
                    bundle);
            meta.serverUrl = bundle.getString(KEY_SERVER_URL);
            meta.purgeWindow = AppUtils.getLongFromBundle(KEY_PURGE_WINDOW,
                    bundle);
            meta.initialDelay = AppUtils.getLongFromBundle(KEY_INITIAL_DELAY,
                    bundle);
        }
        return meta;
    }

    public static LocationTrackingMeta newInstance(String json) {
        return ConfigCopier.fromJson(json, LocationTrackingMeta.class);
    }

    public long getBatchSize() {
        // Any value of 0 or less, including an unset field, gives 50.
        return batchSize <= 0 ? DEFAULT_BATCH_SIZE : batchSize;
    }

    public long getFlushIntervalCalibrated() {
        // Works as a lower bound: a configured 5 minutes (300,000) gives 900,000, while 30 minutes
        // (1,800,000) is kept as it is.
        return Math.max(DEFAULT_FLUSH_INTERVAL, flushInterval);
    }

    public long getInitialDelay() {
        return initialDelay;
    }

    public long getPurgeWindow() {
        return purgeWindow <= 0 ? DEFAULT_PURGE_WINDOW : purgeWindow;
    }

    public long getTrackingIntervalCalibrated() {
        return Math.max(DEFAULT_TRACKING_INTERVAL, trackingInterval);
    }

    public boolean isPurgeWindowCrossed(){
        // A startTime of 0 or less counts as not started and gives false; with startTime T and the
        // default window, the result turns true once the clock passes T + 86,400,000.
        return startTime > 0 && System.currentTimeMillis() > startTime + getPurgeWindow();
    }
}
