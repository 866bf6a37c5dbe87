package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.lormevan.consumer.AppController;
import com.lormevan.consumer.api.model.LocationTrackingMeta;

/**
 * Handles the location-tracking commands that arrive as push notifications or from the tracking
 * pull: START keeps the tracking settings (with the time tracking started) so they survive a
 * reboot, STOP drops them. The kept settings are dropped once their purge window has passed.
 */
public final class LocationSyncNotificationProcessor {

    private static final String PREFS = "location_sync";
    private static final String KEY_META = "tracking_meta";

    private final SharedPreferences preferences;

    public LocationSyncNotificationProcessor() {
        preferences = AppController.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void handleNotification(Bundle extras) {
        if (extras == null) {
            return;
        }
        String type = extras.getString("notification_type");
        if ("START_LOC_TRACKING".equalsIgnoreCase(type)) {
            LocationTrackingMeta meta = LocationTrackingMeta.fromBundle(extras);
            meta.startTime = System.currentTimeMillis();
            preferences.edit().putString(KEY_META, meta.toJson()).apply();
        } else if ("STOP_LOC_TRACKING".equalsIgnoreCase(type)) {
            stopTracking();
        }
    }

    /** After a reboot: keeps tracking settings that are still in their window, drops the rest. */
    public void resumeFromPersistedData() {
        cleanUpLocationTracking();
    }

    /** Drops the kept tracking settings once their purge window has passed. */
    public void cleanUpLocationTracking() {
        LocationTrackingMeta meta = getPersistedMeta();
        if (meta != null && meta.isPurgeWindowCrossed()) {
            stopTracking();
        }
    }

    public LocationTrackingMeta getPersistedMeta() {
        String json = preferences.getString(KEY_META, null);
        return json == null ? null : LocationTrackingMeta.newInstance(json);
    }

    private void stopTracking() {
        preferences.edit().remove(KEY_META).apply();
    }
}
