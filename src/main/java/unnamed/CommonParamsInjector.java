/*
 * Keeps one shared instance that stamps outgoing JSON payloads with common fields: time, user,
 * device and app details, location, session id, UTM values and identifiers. A session is named by
 * its start time. Reading the session id or storing UTM values restarts an expired session, and a
 * restart drops the stored UTM values. getSource returns an UploadService built on the shared
 * RequestQueue.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.lormevan.consumer.api.model.UtmParams;
import com.lormevan.consumer.core.api.model.LocationData;
import com.lormevan.lib.util.json.model.OyoJSONObject;

public class CommonParamsInjector implements JsonResponseHolder {
    /**
     * Volatile so that the double-checked lock in getInstance gives other threads a fully built
     * instance.
     */
    public static volatile CommonParamsInjector instance;
    public long sessionTimestamp;
    public UtmParams utmParams;
    public UploadService tracker = new UploadService(RequestQueue.getInstance());

    /**
     * Static caches filled on first use; an empty or null value is looked up again on the next
     * call.
     */
    public static String appVersion;
    public static String deviceModel;

    public static CommonParamsInjector getInstance() {
        if (null == instance) {
            synchronized (CommonParamsInjector.class) {
                if (null == instance) {
                    instance = new CommonParamsInjector();
                }
            }
        }
        return instance;
    }

    @Override
    public NetworkService getSource() {
        return tracker;
    }

    @Override
    public <T extends OyoJSONObject> T addCommonParams(T data) {
        data.put("ts", System.currentTimeMillis());
        if (UserSession.getInstance().getUserId() != 0) {
            data.put("uId", UserSession.getInstance().getUserId());
        }
        data.put("dType", "Android");
        data.put("dModel", getDeviceModel());
        data.put("appVersion", getAppVersion());
        data.put("osVersion", Build.VERSION.RELEASE);
        // With this flag set, location, permission, GPS state and sId are all left out of the
        // payload.
        if (!AppFlags.SKIP_DEVICE_PARAMS) {
            LocationData locationData = LocationHelper.getBestLocation();
            if (locationData != null) {
                data.put("dLat", locationData.getLatitude());
                data.put("dLng", locationData.getLongitude());
                data.put("locationTime", locationData.time);
                data.put("locationSource", locationData.source);
            }
            data.put("locationPermission", getLocationPermission());
            data.put("gpsEnabled", LocationHelper.isGpsEnabled());
            // getSessionId can restart an expired session, which clears utmParams, so this must
            // stay before the UTM read below: after a restart, no UTM fields are sent.
            data.put("sId", getSessionId());
        }
        UtmParams utmParams = getUtmParams();
        if (utmParams != null && utmParams.isValid()) {
            if (!TextUtils.isEmpty(utmParams.utmSource))
                data.put("utmSource", utmParams.utmSource);
            if (!TextUtils.isEmpty(utmParams.utmCampaign))
                data.put("utmCampaign", utmParams.utmCampaign);
            if (!TextUtils.isEmpty(utmParams.utmMedium))
                data.put("utmMedium", utmParams.utmMedium);
            if (!TextUtils.isEmpty(utmParams.utmTerm))
                data.put("utmTerm", utmParams.utmTerm);
            if (!TextUtils.isEmpty(utmParams.utmContent))
                data.put("utmContent", utmParams.utmContent);
        }
        data.put("dId", DeviceIdentifier.getDeviceId());
        data.put("gaId", AppPreferences.getGoogleAdvertisementId());
        return data;
    }

    @Override
    public boolean isLoaded() {
        // Builds without the production signature always report loaded; otherwise the result
        // depends on the cache manager being initialized.
        return !AppFlags.IS_PRODUCTION_SIGNATURE || CacheManager.getInstance().isInitialized();
    }

    /**
     * A zero timestamp means no session has started yet. Example: a session started at 1,000,000
     * ms gives a sum of 2,800,000, which is earlier than 2,800,001 ms, so a new session begins at
     * that time.
     */
    public final void refreshSessionIfExpired() {
        // A session expires 30 minutes after it started.
        if (sessionTimestamp == 0 || sessionTimestamp + 1800000L < System.currentTimeMillis()) {
            resetSession();
        }
    }

    public final String getAppVersion() {
        if (TextUtils.isEmpty(appVersion)) {
            appVersion = AppUtils2.getAppVersionName();
        }
        return appVersion;
    }

    public final String getDeviceModel() {
        if (TextUtils.isEmpty(deviceModel)) {
            deviceModel = AppUtils2.getDeviceModelName();
        }
        return deviceModel;
    }

    public final String getLocationPermission() {
        return LocationHelper.getPermissionLevel();
    }

    /**
     * @return The sessionId of the current session
     */
    public long getSessionId() {
        // The id is the session's start time in milliseconds, renewed here if the session has
        // expired.
        refreshSessionIfExpired();
        return sessionTimestamp;
    }

    /**
     * @return utmParams of the current session
     */
    public UtmParams getUtmParams() {
        return utmParams;
    }

    /**
     * Start a new session with current timestamp as a sessionId.
     */
    public final void resetSession() {
        this.sessionTimestamp = System.currentTimeMillis();
        this.utmParams = null;
    }

    public void setUtmParams(UtmParams utmParams) {
        if (utmParams != null && utmParams.isValid()) {
            // Refreshing before assigning keeps a session reset from wiping the params just set;
            // null or invalid params are ignored and the old ones stay.
            refreshSessionIfExpired();
            this.utmParams = utmParams;
        }
    }
}
