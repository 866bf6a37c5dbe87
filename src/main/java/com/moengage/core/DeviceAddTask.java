/*
 * Builds and sends one device registration request and reports the result. execute checks for an
 * app id, then builds a JSON body of device attributes, an SDK meta block and query parameters. It
 * derives a request id from values the meta block generated and calls APIManager.deviceAdd. While
 * building the query parameters it records in tokenState which push tokens were included. Once an
 * app id is present, that TokenState is returned as the payload so DeviceAddManager can decide
 * which pending token syncs still need their own call. Opt-out flags from SdkConfig, the
 * ConfigurationProvider and the given DevicePreferences decide which fields are left out.
 */
package com.moengage.core;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.moengage.core.executor.SDKTask;
import com.moengage.core.executor.TaskResult;
import com.moengage.core.model.DevicePreferences;
import com.moengage.core.model.PushTokens;
import com.moengage.core.model.TokenState;
import com.moengage.core.rest.Response;
import com.moengage.core.utils.JsonBuilder;

import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * This class handles initial and subsequent device registrations.
 *
 Class instance execution involves following steps
    1. Creates request payload for device registration.
    2. Makes device registration api call.
 */

public class DeviceAddTask extends SDKTask {

    public static final String TAG = "Core_DeviceAddTask";

    /**
     * These preferences come from the creator, and getPreferencesJson and getQueryParams read
     * their opt-out flags.
     */
    public DevicePreferences devicePreference;
    /**
     * requestTime and batchId are null until getSDKMeta assigns them, and getRequestId then reuses
     * them.
     */
    public String requestTime;
    public String batchId;
    public ConfigurationProvider provider;
    /**
     * A new TokenState is made for each task, so flags from an earlier request never appear in
     * this one's payload.
     */
    public TokenState tokenState;


    /**
     * @param devicePreference DevicePreference object: This will contain in app, push and data tracking
     *                         preferences.
     */
    public DeviceAddTask(Context context, DevicePreferences devicePreference) {
        super(context);
        provider = ConfigurationProvider.getInstance(context);
        this.tokenState = new TokenState();
        this.devicePreference = devicePreference;
    }

    @Override
    public String getTaskTag() {
        return "DEVICE_ADD";
    }

    @Override
    public boolean isSynchronous() {
        return true;
    }

    @Override
    public TaskResult execute() {
        Logger.v(TAG + " execution started");
        try {

            String appId = MoEUtils.getAppId();

            // Without an app id nothing is sent, and a failed result is returned before any
            // payload is set.
            if (TextUtils.isEmpty(appId)) {
                Logger.e(TAG + " execute: Cannot make device add call, app id not present.");
                taskResult.setIsSuccess(false);
                return taskResult;
            }

            // getBody must run before getRequestId, because getSDKMeta inside it assigns batchId
            // and requestTime. Reversing the two would hash null values.
            JSONObject body = getBody();

            String requestId = getRequestId();

            Response response = APIManager.deviceAdd(appId, body, requestId);

            // Only HTTP 200 counts as success. Any other code, a null response or an exception
            // leaves the success flag untouched.
            if (response != null && response.responseCode == 200) {
                taskResult.setIsSuccess(true);
            }
        } catch (Exception e) {
            Logger.e(TAG + " execute() : ", e);
        }
        Logger.v(TAG + " execution completed");
        // The payload is attached even after an exception, so its flags show the tokens that were
        // added before the failure.
        taskResult.setPayload(tokenState);
        return taskResult;
    }

    /**
     * Builds the request id from the batch id, request time and current user id.
     */
    private String getRequestId() {
        // Example: batchId "b", requestTime "t" and user id "u" give the SHA-1 of "btu", a plain
        // concatenation with no separators.
        return MoEUtils.getSha1ForString(batchId + requestTime + provider.getCurrentUserId());
    }

    private JSONObject getBody() throws JSONException {

        // Device attributes form the top level, with meta and query_params added as nested
        // objects. meta is built first because Java evaluates the chained calls left to right.
        return getDeviceInfo()
                .putJsonObject("meta", getSDKMeta())
                .putJsonObject("query_params", getQueryParams())
                .build();

    }

    private JsonBuilder getDeviceInfo() throws JSONException {
        JsonBuilder deviceJsonBuilder = new JsonBuilder();
        // Either opt-out leaves the top level empty, but getBody still attaches meta and
        // query_params.
        if (SdkConfig.getConfig().isDeviceAttributeTrackingOptedOut || provider.isDataTrackingOptedOut()) {
            return deviceJsonBuilder;
        }
        deviceJsonBuilder.putString("OS_VERSION", Build.VERSION.RELEASE)
                .putInt("OS_API_LEVEL", Build.VERSION.SDK_INT)
                .putString("DEVICE", Build.DEVICE)
                .putString("MODEL", Build.MODEL)
                .putString("PRODUCT", Build.PRODUCT)
                .putString("MANUFACTURER", Build.MANUFACTURER);

        String deviceId = MoEUtils.getAndroidID(context);
        if (!TextUtils.isEmpty(deviceId)) {
            deviceJsonBuilder.putString("DEVICE_ID", deviceId);
        }

        String carrier = MoEUtils.getOperatorName(context);
        if (!TextUtils.isEmpty(carrier)) {
            deviceJsonBuilder.putString("CARRIER", carrier);
        }

        WindowManager window = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics metrics = new DisplayMetrics();
        // The density, width and height fields are left out when no window service is returned.
        if (null != window) {
            window.getDefaultDisplay().getMetrics(metrics);

            deviceJsonBuilder.putInt("DENSITYDPI",
                    metrics.densityDpi)
                    .putInt("WIDTH",
                            metrics.widthPixels)
                    .putInt("HEIGHT",
                            metrics.heightPixels);
        }
        // A null result from the advertising id lookup means neither MOE_GAID nor MOE_ISLAT is
        // sent.
        if (!SdkConfig.getConfig().isGaidTrackingOptedOut) {
            AdvertisingIdClient.AdInfo adInfo = MoEUtils.getAdvertisementInfo(context);
            if (adInfo != null) {
                deviceJsonBuilder.putString("MOE_GAID", adInfo.getId())
                        .putInt("MOE_ISLAT", adInfo.isLimitAdTrackingEnabled());

            }
        }


        return deviceJsonBuilder;
    }

    private JSONObject getPreferencesJson() throws JSONException {
        // Each key holds the inverse of an opt-out flag, so true means the feature is allowed.
        return new JsonBuilder()
                .putBoolean("push_p", !devicePreference.isPushOptedOut)
                .putBoolean("in_app_p", !devicePreference.isInAppOptedOut)
                .putBoolean("e_t_p",
                        !devicePreference.isDataTrackingOptedOut)
                .build();
    }

    private JSONObject getQueryParams() throws JSONException {
        JsonBuilder queryParamBuilder = RestUtils.getDefaultParams(context);

        queryParamBuilder.putString("device_tz", TimeZone.getDefault().getID());

        //While registering first time/re-register add push token if available
        PushTokens pushTokens;
        // Tokens are sent only when push is not opted out. tokenState flags are set only for
        // tokens actually added, and DeviceAddManager compares against those flags.
        if (!devicePreference.isPushOptedOut) {
            pushTokens = MoEDAO.getInstance(context).getPushTokens();
            if (!MoEUtils.isEmptyString(pushTokens.fcmToken)) {
                queryParamBuilder.putString("push_id", pushTokens.fcmToken);
                tokenState.isSendingFcmToken = true;
            }
            if (!MoEUtils.isEmptyString(pushTokens.oemToken)) {
                queryParamBuilder.putString("mi_push_id", pushTokens.oemToken);
                tokenState.isSendingSecondaryToken = true;
            }
        }

        // This uses the provider's data tracking opt-out; devicePreference.isDataTrackingOptedOut
        // only feeds e_t_p in the meta block.
        if (!provider.isDataTrackingOptedOut()) {

            String deviceId = MoEUtils.getAndroidID(context);
            if (!TextUtils.isEmpty(deviceId)) {
                queryParamBuilder.putString("android_id", deviceId);
            }

            if (!SdkConfig.getConfig().isGaidTrackingOptedOut) {
                // A stored GAID is reused. Only when none is stored is it fetched and saved, so
                // later requests can reuse it.
                String gaId = provider.getStoredGAID();

                if (TextUtils.isEmpty(gaId)) {
                    AdvertisingIdClient.AdInfo adInfo = MoEUtils.getAdvertisementInfo(context);
                    if (adInfo != null) {
                        gaId = adInfo.getId();
                        provider.storeGAID(gaId);

                    }
                }
                if (!TextUtils.isEmpty(gaId)) {
                    queryParamBuilder.putString("moe_gaid", gaId);
                }
            }

            queryParamBuilder.putString("os_ver", String.valueOf(Build.VERSION.SDK_INT));
            queryParamBuilder.putString("model", Build.MODEL);
            queryParamBuilder.putString("app_version_name", provider.getAppVersionName());
            //add network type if present
            String networkType = MoEUtils.getNetworkType(context);
            if (!TextUtils.isEmpty(networkType)) {
                queryParamBuilder.putString("networkType", networkType);
            }
        }
        return queryParamBuilder.build();

    }

    private JSONObject getSDKMeta() throws JSONException {
        JSONObject sdkMeta = new JSONObject();

        // Each call generates new values, so every execution gets its own batch id and therefore
        // its own request id.
        batchId = MoEUtils.getRequestId();
        requestTime = MoEUtils.currentISOTime();

        sdkMeta.put("bid", batchId)
                .put("request_time", requestTime)
                .put("dev_pref", getPreferencesJson());

        return sdkMeta;

    }
}
