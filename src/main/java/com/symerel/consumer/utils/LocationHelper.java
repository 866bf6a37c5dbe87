package com.symerel.consumer.utils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.symerel.consumer.interfaces.LocationConnectionCallbacks;
import com.symerel.consumer.service.BaiduLocationService;

/**
 * Asks the location service for fixes on behalf of one caller and remembers the last fix for
 * everyone. The service is set once at start-up; until then locating does nothing.
 */
public class LocationHelper {

    public static BaiduLocationService task;

    private static BDLocation lastLocation;

    private LocationConnectionCallbacks callback;

    private boolean locating;

    private final BDAbstractLocationListener listener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                lastLocation = location;
            }
            LocationConnectionCallbacks current = callback;
            if (current != null) {
                current.onLocationReceived(location);
            }
        }
    };

    public void setCallback(LocationConnectionCallbacks callback) {
        this.callback = callback;
    }

    public void startLocating() {
        if (task != null && !locating) {
            locating = true;
            task.start(listener);
        }
    }

    public void stopLocating() {
        if (task != null && locating) {
            locating = false;
            task.stop(listener);
        }
    }

    /** The last fix any caller got, or null before the first one. */
    public static BDLocation getLastLocation() {
        return lastLocation;
    }
}
