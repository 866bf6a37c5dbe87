/*
 * Gets the device location for an activity by combining the platform LocationManager, the fused
 * location settings check and a location cached in UserPrefs. Results reach the activity through
 * the inner locationListener, which stores each non-null fix in UserPrefs and calls the activity's
 * LocationSelectionListener; without that listener every callback is dropped. openLocationSettings
 * runs a settings check that can show a resolution dialog on its first call and opens the system
 * settings screen on later calls. Static helpers read provider state, permission level and cached
 * or last known locations without an instance.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.lormevan.consumer.AppController;
import com.lormevan.consumer.core.api.model.LocationData;

/**
 * Wraps fused location settings and last known locations; the activity should implement
 * LocationSelectionListener, else callbacks are silently skipped.
 */
public class LocationHelper {
   public final Activity activity;
   /**
    * Null when the activity does not implement LocationSelectionListener; the cast failure is only
    * printed.
    */
   public LocationSelectionListener callback;
   public LocationCallback locationCallback;
   /**
    * Built by setupRequestLocationSettings for its settings check.
    */
   public LocationRequest locationRequest;
   public final LocationCallback3 locationListener = new LocationCallback3() {
      @Override
      public void onLocationChanged(Location location, boolean isUpdate) {
         if (LocationHelper.getCallback(LocationHelper.this) != null) {
            LocationData data = null;
            if (location != null) {
               data = new LocationData();
               data.setLat(location.getLatitude());
               data.setLng(location.getLongitude());
               data.time = location.getTime();
               UserPrefs.setCurrentLocation(data);
            }

            LocationHelper.getCallback(LocationHelper.this).onLocationSelected(data, location != null);
         }
      }

      @Override
      public void onLocationUnavailable() {
         if (LocationHelper.getCallback(LocationHelper.this) != null) {
            LocationHelper.getCallback(LocationHelper.this).onDismissed();
         }
      }
   };
   /**
    * Set by requestLocationUpdates and cleared by stopRequesting.
    */
   public boolean requestingUpdates;
   /**
    * Makes openLocationSettings run the in-app settings check only on its first call.
    */
   public boolean settingsRequested = false;
   public String tag;

   public LocationHelper(Activity activity, String tag) {
      this.activity = activity;
      this.tag = tag;

      try {
         this.callback = (LocationSelectionListener) activity;
      } catch (ClassCastException e) {
         e.printStackTrace();
      }
   }

   /**
    * These static bridges let the anonymous callbacks reach instance members.
    */
   public static LocationSelectionListener getCallback(LocationHelper helper) {
      return helper.callback;
   }

   public static boolean compareLocations(LocationHelper helper, Location location, Location currentBest) {
      return helper.isBetterLocation(location, currentBest);
   }

   public static void stopRequestingFor(LocationHelper helper) {
      helper.stopRequesting();
   }

   public static void deliverLocation(LocationHelper helper, Location location) {
      helper.onLocationFound(location);
   }

   public static void startLocationUpdates(LocationHelper helper) {
      helper.requestLocationUpdates();
   }

   public static Activity getActivity(LocationHelper helper) {
      return helper.activity;
   }

   public static LocationCallback3 getLocationListener(LocationHelper helper) {
      return helper.locationListener;
   }

   /**
    * Tries the gps provider first, and the network provider only when gps gave nothing. A missing
    * LocationManager returns null, and an exception or error from either provider leaves that
    * step's result null.
    */
   @SuppressLint("MissingPermission")
   public static Location getLastKnownLocation() {
      Context context = AppController.getInstance();
      Location location = null;
      LocationManager locationManager;
      try {
         locationManager = (LocationManager) context.getSystemService("location");
      } catch (Exception e) {
         CrashReporter.INSTANCE.logException(e);
         locationManager = null;
      }

      if (locationManager == null) {
         return null;
      }

      try {
         if (locationManager.isProviderEnabled("gps") || !PermissionUtils.hasPermissions(PermissionUtils.LOCATION_PERMISSIONS, context)) {
            location = locationManager.getLastKnownLocation("gps");
         }
      } catch (Exception | Error e) {
         // the gps provider may be unavailable; fall back to the network provider
      }

      try {
         if (location == null && (locationManager.isProviderEnabled("network")
               || !PermissionUtils.hasPermissions(new String[]{"android.permission.ACCESS_COARSE_LOCATION"}, context))) {
            location = locationManager.getLastKnownLocation("network");
         }
      } catch (Exception | Error e) {
         // no last known location available
      }

      return location;
   }

   /**
    * Prefers a live last known location and falls back to the one cached in UserPrefs, which may
    * also be null. A live fix keeps its provider name as the source and replaces the cached
    * location.
    */
   public static LocationData getBestLocation() {
      Location location = getLastKnownLocation();
      if (location == null) {
         return UserPrefs.getCurrentLocation();
      }

      LocationData data = new LocationData();
      data.setLat(location.getLatitude());
      data.setLng(location.getLongitude());
      data.time = location.getTime();
      data.source = location.getProvider();
      UserPrefs.setCurrentLocation(data);
      return data;
   }

   /**
    * Long.MAX_VALUE as the age limit accepts any cached location whatever its time.
    */
   public static Location getLastCachedLocation() {
      return getCachedLocation(Long.MAX_VALUE);
   }

   public static Location getStoredLocation() {
      return getLastCachedLocation();
   }

   /**
    * Returns the cached fix only when its age is within maxAgeMillis. With now at 1000000 and a
    * fix at 400000, a limit of 600000 returns it and 500000 returns null. The rebuilt Location
    * carries only latitude and longitude.
    */
   public static Location getCachedLocation(long maxAgeMillis) {
      LocationData data = UserPrefs.getCurrentLocation();
      if (data != null && System.currentTimeMillis() - data.time <= maxAgeMillis) {
         Location location = new Location("LocationHelper");
         location.setLatitude(data.getLatitude());
         location.setLongitude(data.getLongitude());
         return location;
      }

      return null;
   }

   /**
    * Returns background whenever background access is granted, foreground only on API 29 or later
    * with foreground access, and none otherwise, including foreground access below API 29.
    */
   public static String getPermissionLevel() {
      LocationPermissionChecker checker = LocationPermissionChecker.INSTANCE;
      return checker.hasBackgroundPermission(AppController.getInstance()) ? "background"
            : Build.VERSION.SDK_INT >= 29 && checker.hasForegroundPermission(AppController.getInstance()) ? "foreground" : "none";
   }

   public static boolean isGpsEnabled() {
      LocationManager locationManager = (LocationManager) AppController.getInstance().getSystemService("location");
      if (locationManager != null) {
         try {
            return locationManager.isProviderEnabled("gps");
         } catch (SecurityException e) {
            CrashReporter.INSTANCE.logException(e);
            return false;
         }
      }

      return false;
   }

   /**
    * True when either the network or the gps provider is enabled. A missing LocationManager or a
    * SecurityException counts as disabled.
    */
   public static boolean isLocationEnabled() {
      LocationManager locationManager = (LocationManager) AppController.getInstance().getSystemService("location");
      if (locationManager != null) {
         try {
            if (!locationManager.isProviderEnabled("network") && !locationManager.isProviderEnabled("gps")) {
               return false;
            }

            return true;
         } catch (SecurityException e) {
            CrashReporter.INSTANCE.logException(e);
            return false;
         }
      }

      return false;
   }

   /**
    * Asks the fused settings client whether device settings satisfy a balanced-power request with
    * a 1000 ms interval, a 50 ms fastest interval and a 50 m smallest displacement. setAlwaysShow
    * asks for the resolution dialog to be shown. Success goes on to requestLocationUpdates.
    */
   public final void setupRequestLocationSettings() {
      this.locationRequest = LocationRequest.create();
      this.locationRequest.setInterval(1000L);
      this.locationRequest.setFastestInterval(50L);
      this.locationRequest.setSmallestDisplacement(50.0F);
      this.locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
      LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(this.locationRequest);
      builder.setAlwaysShow(true);
      Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(this.activity).checkLocationSettings(builder.build());
      task.addOnSuccessListener(this.activity, new OnSuccessListener<LocationSettingsResponse>() {
         @Override
         public void onSuccess(LocationSettingsResponse response) {
            LocationHelper.startLocationUpdates(LocationHelper.this);
         }
      });
      task.addOnFailureListener(this.activity, new OnFailureListener() {
         @Override
         public void onFailure(Exception e) {
            // A resolvable failure opens the system dialog, whose result reaches the activity
            // under request code 1013. If the dialog cannot be launched, or the failure is not
            // resolvable, the activity gets a null location.
            if (e instanceof ResolvableApiException) {
               try {
                  ((ResolvableApiException) e).startResolutionForResult(LocationHelper.getActivity(LocationHelper.this), 1013);
               } catch (IntentSender.SendIntentException sendException) {
                  LocationHelper.getLocationListener(LocationHelper.this).onLocationChanged(null, false);
               }
            } else {
               LocationHelper.getLocationListener(LocationHelper.this).onLocationChanged(null, false);
            }
         }
      });
   }

   @SuppressLint("MissingPermission")
   public final void requestLocationUpdates() {
      if (this.locationCallback == null) {
         this.locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult result) {
               // Keeps the best non-null fix by isBetterLocation, so the first one always wins
               // against null, and delivers it once after the loop. An empty result delivers null.
               Location best = null;
               for (Location candidate : result.getLocations()) {
                  if (candidate != null) {
                     if (LocationHelper.compareLocations(LocationHelper.this, candidate, best)) {
                        best = candidate;
                     }

                     LocationHelper.stopRequestingFor(LocationHelper.this);
                  }
               }

               LocationHelper.deliverLocation(LocationHelper.this, best);
            }
         };
      }

      this.locationListener.onLocationUnavailable();
      this.requestingUpdates = true;

      // Any exception from reading or delivering the last known location is swallowed.
      try {
         this.locationListener.onLocationChanged(getLastKnownLocation(), false);
      } catch (Exception e) {
         // the last known location is optional
      }
   }

   public void stop() {
      this.stopRequesting();
   }

   public void onPermissionResult(boolean granted) {
      if (granted) {
         this.recheckPermission();
      }
   }

   /**
    * With location services off, the settings flow in openLocationSettings runs instead.
    */
   public void start() {
      if (isLocationEnabled()) {
         if (PermissionUtils.hasPermissions(PermissionUtils.LOCATION_PERMISSIONS, this.activity)) {
            PermissionUtils.requestPermissions(this.activity, PermissionUtils.LOCATION_PERMISSIONS, 133, this.tag);
         } else {
            this.fetchLastLocation();
         }
      } else {
         this.openLocationSettings();
      }
   }

   public void recheckPermission() {
      if (isLocationEnabled() && !PermissionUtils.hasPermissions(PermissionUtils.LOCATION_PERMISSIONS, this.activity)) {
         this.fetchLastLocation();
      }
   }

   @SuppressLint("MissingPermission")
   public final void fetchLastLocation() {
      this.locationListener.onLocationChanged(getLastKnownLocation(), false);
   }

   /**
    * Within the time window, a more accurate fix wins even if older. A newer fix wins when it is
    * no less accurate, or when it comes from the same provider and is at most 200 m worse. The
    * accuracy delta is truncated to int, so 200.9 counts as 200. Example: a fix 60 s newer with
    * accuracy 150 m against 20 m gives a delta of 130, so it wins only if both share a provider.
    */
   public final boolean isBetterLocation(Location location, Location currentBest) {
      if (currentBest == null) {
         return true;
      }

      // locations more than 15 minutes apart are decided by age alone
      long timeDelta = location.getTime() - currentBest.getTime();
      boolean isSignificantlyNewer = timeDelta > 900000L;
      boolean isSignificantlyOlder = timeDelta < -900000L;
      boolean isNewer = timeDelta > 0L;
      if (isSignificantlyNewer) {
         return true;
      }
      if (isSignificantlyOlder) {
         return false;
      }

      int accuracyDelta = (int) (location.getAccuracy() - currentBest.getAccuracy());
      boolean isLessAccurate = accuracyDelta > 0;
      boolean isMoreAccurate = accuracyDelta < 0;
      boolean isSignificantlyLessAccurate = accuracyDelta > 200;
      boolean isFromSameProvider = this.isSameProvider(location.getProvider(), currentBest.getProvider());
      if (isMoreAccurate) {
         return true;
      }
      if (isNewer && !isLessAccurate) {
         return true;
      }

      return isNewer && !isSignificantlyLessAccurate && isFromSameProvider;
   }

   /**
    * Two null providers count as the same; a null against a named provider does not.
    */
   public final boolean isSameProvider(String provider, String otherProvider) {
      if (provider == null) {
         return otherProvider == null;
      }

      return provider.equals(otherProvider);
   }

   /**
    * Logs the chosen fix, sends it as an update with isUpdate true, then clears the requesting
    * flag.
    */
   public final void onLocationFound(Location location) {
      DebugLogger2.logWithTag("LocationHelper", location == null ? "null" : location.toString());
      this.locationListener.onLocationChanged(location, true);
      this.stopRequesting();
   }

   public final void stopRequesting() {
      if (this.requestingUpdates) {
         this.requestingUpdates = false;
      }
   }

   /**
    * -1 is Activity.RESULT_OK, so an accepted settings dialog restarts the flow. 0 is
    * RESULT_CANCELED and reports a null location. Other codes are ignored.
    */
   public void onActivityResult(int resultCode) {
      if (resultCode == -1) {
         this.start();
      } else if (resultCode == 0) {
         this.locationListener.onLocationChanged(null, false);
      }
   }

   /**
    * The first call runs the in-app settings check, and each later call on this helper opens the
    * system location settings screen directly.
    */
   public final void openLocationSettings() {
      if (this.settingsRequested) {
         this.activity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
      } else {
         this.settingsRequested = true;
         this.setupRequestLocationSettings();
      }
   }
}
