/*
 * Reads the device's last known location from the network provider and returns it as a JSON object
 * with latitude, longitude and provider. getInstance hands out one lazily created shared instance
 * under a class lock. resetInstance drops that instance only once the browser fragment reports
 * that its session has ended. getLocation stores the location manager and the found Location in
 * public fields, so later callers can read lastLocation from the shared instance.
 */
package in.dortarix.godel.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import in.dortarix.godel.util.DortarixLogger;

import java.util.List;

import org.json.JSONObject;

public class LocationDetector {

    public LocationManager locationManager;
    public Location lastLocation;
    public static String TAG = "in.dortarix.godel.ui.LocationDetector";
    public static LocationDetector instance;

    public static LocationDetector getInstance() {
        // The check and the creation run under the class lock so that concurrent first calls get
        // the same object.
        synchronized (LocationDetector.class) {
            if (instance == null) {
                instance = new LocationDetector();
            }
            return instance;
        }
    }

    /**
     * The instance is cleared only when DortarixBrowserFragment.sessionEnded is true, and a fresh
     * one is built on the next getInstance call. Otherwise the instance is kept and a debug line
     * is logged.
     */
    public void resetInstance() {
        if (DortarixBrowserFragment.sessionEnded == true) {
            instance = null;
        } else {
            DortarixLogger.logDebug(TAG, "Stopping reset singleton of Location Detector");
        }
    }

    /**
     * Returns null only for a null context. Without either location permission, when nothing is
     * found or when an exception occurs, it returns an empty JSON object instead.
     */
    public JSONObject getLocation(Context context) {
        if (context == null) {
            return null;
        }

        DortarixLogger.logDebug(TAG, "Getting location");
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = locationManager.getAllProviders();
        DortarixLogger.logDebug(TAG, "Providers Available - " + providers);

        PackageManager pkManager = context.getPackageManager();
        String packageName = context.getPackageName();
        int hasCoarseLocationPerm = pkManager.checkPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION, packageName);
        int hasFineLocationPerm = pkManager.checkPermission(android.Manifest.permission.ACCESS_FINE_LOCATION, packageName);

        boolean foundLocation = false;
        JSONObject locationJSON = new JSONObject();
        // Either the coarse or the fine permission is enough to attempt the read.
        if ((hasCoarseLocationPerm == PackageManager.PERMISSION_GRANTED) || hasFineLocationPerm == PackageManager.PERMISSION_GRANTED) {
            try {
                // Providers are walked from the end of the list, but only entries named network
                // are queried; every other provider name is skipped.
                for (int i = providers.size() - 1; i >= 0; i--) {
                    if (providers.get(i).equals("network")) {
                        // A null result leaves foundLocation false and the loop carries on. A
                        // non-null one ends the loop at the break below.
                        lastLocation = locationManager.getLastKnownLocation(providers.get(i));
                        if (lastLocation != null) {
                            // Location found
                            DortarixLogger.logDebug(TAG, "Got Location!");
                            locationJSON = buildLocationJson(lastLocation, providers.get(i));
                            DortarixLogger.logDebug(TAG, "Location is + " + locationJSON.toString());
                            foundLocation = true;
                            break;
                        }
                    }
                }
                if (foundLocation == false) {
                    DortarixLogger.logDebug(TAG, "Unable to fetch location");
                }
            } catch (Exception e) {
                DortarixLogger.logException(TAG, "Exception while fetching location", e);
            }
        }

        return locationJSON;
    }

    /**
     * A failed put is logged, and the partly filled object is still returned.
     */
    private JSONObject buildLocationJson(Location location, String provider) {
        JSONObject locationJSON = new JSONObject();
        try {
            locationJSON.put("Latitude", location.getLatitude());
            locationJSON.put("Longitude", location.getLongitude());
            locationJSON.put("Provider", provider);
        } catch (Exception e) {
            DortarixLogger.logException(TAG, "Exception while creating location json", e);
        }
        return locationJSON;
    }
}
