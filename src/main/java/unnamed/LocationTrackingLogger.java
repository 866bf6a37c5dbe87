package unnamed;

import androidx.annotation.Nullable;

import com.lormevan.consumer.api.model.LocationTrackingMeta;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.service.location.model.LocationTrackingResModel;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logger class to track location related changes
 **/
public final class LocationTrackingLogger {

    /**
     * @param source The source of the location request
     * This function is used to track the start of the async location API call
     */
    public final void trackAsyncApiStarted(String source) {
        // The JSONException path is rethrown unchecked; the keys are literals and the values are
        // primitives or strings, so it is not expected here.
        try {
            JSONObject jsonObj = new JSONObject();
            MetricMap metricMap = new MetricMap();

            jsonObj.put("source", source);
            metricMap.put("meta", jsonObj);

            Analytics.getTracker().logEvent("loc_async_api_started", metricMap);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * @param success is a boolean flag that represents whether the API call was successful or not
     * @param locationTrackingResModel is the response object, or null on error
     *
     * @description This method is used to track the completion of an asynchronous API call related to location tracking.
     */
    public final void trackAsyncApiCompleted(boolean success, @Nullable LocationTrackingResModel locationTrackingResModel) {
        try {
            // A null response is logged as the literal "error" rather than an empty string.
            String response = locationTrackingResModel == null ? "error" :
                locationTrackingResModel.toJson();
            MetricMap metricMap = new MetricMap();
            JSONObject postData = new JSONObject();

            postData.put("success", success);
            postData.put("response", response);
            metricMap.put("meta", postData);

            Analytics.getTracker().logEvent("loc_async_api_completed", metricMap);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * @param locationTrackingMeta The meta data that needs to be tracked
     * @param isPermissionGranted Whether the permission is granted or not, used to track analytics data
     *
     * @description This method sends the push notification received event to the analytics service provider.
     */
    public final void trackPushNotificationReceived(@Nullable LocationTrackingMeta locationTrackingMeta,
        boolean isPermissionGranted, @Nullable Map<String, String> extras) {
        GaDimensionMap gaCustomDimensionHashMap = new GaDimensionMap();
        String permissionState = isPermissionGranted ? "Permission Granted" : "Permission Denied";
        String locationState = LocationHelper.isLocationEnabled() ? "Location On" : "Location Off";
        // Dimension 49 holds both states in one value, for example "Permission Granted, Location
        // Off".
        gaCustomDimensionHashMap.putNonNullValue(49, permissionState + ", " + locationState);
        // A null map and an empty map both send "N/A", so dimension 107 is always filled.
        if (extras != null && !extras.isEmpty()) {
            String json = new JSONObject(extras).toString();
            gaCustomDimensionHashMap.putNonNullValue(107, json);
        } else {
            gaCustomDimensionHashMap.putNonNullValue(107, "N/A");
        }
        // The GA event depends on this config flag, while the analytics event below is always
        // logged.
        if (AbConfigManager.getInstance().isShouldSendLocUpdateGaEvent()) {
            GaEventTracker.sendEventWithDimensions("Push Notification", "Location Notification Received", null, gaCustomDimensionHashMap);
        }
        MetricMap metricMap = new MetricMap();
        // Unlike the other events, meta here is a JSON string, not a JSONObject, and a null meta
        // becomes "".
        String jsonObj = locationTrackingMeta == null ? "" : locationTrackingMeta.toJson();
        metricMap.put("meta", jsonObj);

        Analytics.getTracker().logEvent("loc_push_notification", metricMap);
    }

    /**
     * @param isLazyInitStarted: This parameter returns boolean value representing whether lazy initialization started or not
     *
     * @description This method tracks the state of the lazy initialisation flag
     */
    public final void trackLazyInit(boolean isLazyInitStarted) {
        trackFlagEvent(isLazyInitStarted, "loc_tracking_flag_lazy_init");
    }

    /**
     * @param isLazyInitStartedOnReboot: This parameter returns boolean value representing whether lazy initialization started or not on reboot
     *
     * @description This method tracks the state of the lazy initialisation flag on reboot
     */
    public final void trackLazyInitOnReboot(boolean isLazyInitStartedOnReboot) {
        trackFlagEvent(isLazyInitStartedOnReboot, "loc_tracking_flag_lazy_init_on_reboot");
    }

    /**
     * Shared by both lazy-init events; the flag is sent as meta.status.
     */
    public final void trackFlagEvent(boolean isLazyInitStarted, String eventName) {
        try {
            MetricMap metricMap = new MetricMap();
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("status", isLazyInitStarted);
            metricMap.put("meta", jsonObject);

            Analytics.getTracker().logEvent(eventName, metricMap);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * @param status: The status of the scheduled location tracking reboot.
     * @param reason: The reason sent with the event, or null.
     *
     * @description This method records the scheduled location tracking reboot event.
     */
    public final void trackScheduledReboot(boolean status, @Nullable String reason) {
        try {
            MetricMap reasonMetricMap = new MetricMap();
            JSONObject status2MetricMap = new JSONObject();

            status2MetricMap.put("status", status);
            reasonMetricMap.put("meta", status2MetricMap);
            // Reason sits beside meta instead of inside it; null becomes "".
            reasonMetricMap.put("reason", reason != null ? reason : "");

            Analytics.getTracker().logEvent("loc_tracking_scheduled_reboot", reasonMetricMap);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Rethrows the given exception unchanged, without wrapping it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
