/*
 * Sends stored batches to the server one at a time, deleting each after a successful response and
 * scheduling a retry on the first failure. syncData holds a lock for the whole run, so two calls
 * on this helper never send at the same time. Each batch may first be updated by
 * ReportsBatchHelper. Its request id is taken out of the body and sent separately, and query
 * parameters describing the device and app are added, limited by the user's push and tracking
 * opt-outs.
 */
package com.moengage.core.internal.reports;

import android.content.Context;
import android.os.Build;

import com.moengage.core.APIManager;
import com.moengage.core.AdvertisingIdClient;
import com.moengage.core.ConfigurationProvider;
import com.moengage.core.Logger;
import com.moengage.core.MoEConstants;
import com.moengage.core.MoEDAO;
import com.moengage.core.MoEUtils;
import com.moengage.core.RestUtils;
import com.moengage.core.SdkConfig;
import com.moengage.core.model.BatchData;
import com.moengage.core.model.DevicePreferences;
import com.moengage.core.model.PushTokens;
import com.moengage.core.rest.Response;
import com.moengage.core.utils.JsonBuilder;

import java.util.ArrayList;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Responsible for data sync to server.
 *
 * @exclude
 */
public class DataSyncHelper {

    public static final String TAG = "Core_DataSyncHelper";
    public final Object lock = new Object();

    public void syncData(Context context, String appID, int attemptNumber) {
        synchronized (lock) {

            // Devices registered for verification within the last MAX_TEST_DEVICE_TIME minutes
            // send to the integration endpoint instead.
            String endpoint = "v2/sdk/report/" + appID;
            if (shouldSendDataToTestServer(context)) {
                endpoint = "integration/send_report_add_call";
            }
            boolean syncSuccess = false;
            ArrayList<BatchData> allBatches;
            ReportsBatchHelper batchHelper = new ReportsBatchHelper();

            // Reads up to BATCH_SIZE batches per pass and loops until storage returns null or an
            // empty list; each sent batch is deleted, so the next read returns the rest.
            while ((allBatches = MoEDAO.getInstance(context).getBatchedData(DataManager
                    .BATCH_SIZE)) != null && !allBatches.isEmpty()) {
                for (BatchData batch : allBatches) {
                    // Sending and deletion both use the updated batch, not the one read from
                    // storage.
                    final BatchData finalBatchData = batchHelper
                            .updateBatchIfRequired(context, batch);
                    try {
                        // request id has to be read before the body is cleaned
                        String requestId = getRequestID(finalBatchData.batchDataJson);
                        JSONObject payload = cleanBody(finalBatchData.batchDataJson)
                                .put("query_params", getQueryParams(context));

                        Response response = APIManager.reportAdd(appID, endpoint, requestId,
                                payload);

                        // A 200 or ENCRYPTION_FAIL counts as success, so the batch is deleted; a
                        // null response or any other code is a failure.
                        if (response != null && (response.responseCode == 200 ||
                                response.responseCode == MoEConstants.ENCRYPTION_FAIL)) {
                            syncSuccess = true;
                        } else {
                            syncSuccess = false;
                        }
                    } catch (Exception e) {
                        Logger.e(TAG + " syncData() : ", e);
                        syncSuccess = false;
                    }

                    // The first failure ends the whole run: this break leaves the batch loop, the
                    // check below leaves the read loop, and the failed batch and any after it stay
                    // stored for the retry.
                    if (!syncSuccess) {
                        Logger.v(TAG + " syncData() : Will try to schedule retry.");
                        scheduleRetryIfRequired(context, attemptNumber);
                        break;
                    } else {
                        Logger.v(TAG + " syncData() : Batch sent successfully deleting batch");
                        MoEDAO.getInstance(context).deleteBatch(finalBatchData);
                    }
                }
                if (!syncSuccess) {
                    break;
                }
                allBatches.clear();
            }
            // After a failure the list still holds batches, so this message appears only when the
            // loop ended because no batches were left.
            if (allBatches == null || allBatches.isEmpty()) {
                Logger.v(TAG + " syncData() : Nothing found to send.");
            }
        }
    }

    private boolean shouldSendDataToTestServer(Context context) {
        ConfigurationProvider configProvider = ConfigurationProvider.getInstance(context);
        // True only until registration time plus 60 minutes; e.g. a registration at time t sends
        // to the test endpoint until t + 3600000 ms.
        return configProvider.isDeviceRegisteredForVerification()
                && (configProvider.getVerificationRegistrationTime() + MoEUtils
                .minutesToMillis(DataManager.MAX_TEST_DEVICE_TIME)) > MoEUtils.currentMillis();
    }


    /*
       Removes the request id key from the batched data payload before it is sent to the
       MoEngage server.
    */
    private JSONObject cleanBody(JSONObject body) {
        body.remove("MOE-REQUEST-ID");
        return body;
    }

    private String getRequestID(JSONObject body) {
        try {
            // A missing key is logged and gives null, and the batch is still sent with a null
            // request id.
            return body.getString("MOE-REQUEST-ID");
        } catch (JSONException e) {
            Logger.e("SendInteractionDataTask: getRequestID(): " + "Exception ", e);
        }
        return null;
    }

    private JSONObject getQueryParams(Context context) throws JSONException {
        ConfigurationProvider configProvider = ConfigurationProvider.getInstance(context);
        JsonBuilder builder = RestUtils.getDefaultParams(context);
        builder.putString("device_tz", TimeZone.getDefault().getID());
        DevicePreferences devicePreferences = MoEDAO.getInstance(context).getDevicePreferences();
        // Push tokens are added only when push is not opted out, and each only when it is
        // non-empty.
        if (!devicePreferences.isPushOptedOut) {
            PushTokens pushTokens = MoEDAO.getInstance(context).getPushTokens();
            if (!MoEUtils.isEmptyString(pushTokens.fcmToken)) {
                builder.putString("push_id", pushTokens.fcmToken);
            }

            if (!MoEUtils.isEmptyString(pushTokens.oemToken)) {
                builder.putString("mi_push_id", pushTokens.oemToken);
            }
        }
        // A tracking opt-out drops the device identifiers and also the OS version, model, app
        // version and network type.
        if (!devicePreferences.isDataTrackingOptedOut) {
            String androidId = MoEUtils.getAndroidID(context);
            if (!MoEUtils.isEmptyString(androidId)) {
                builder.putString("android_id", androidId);
            }
            if (!SdkConfig.getConfig().isGaidTrackingOptedOut) {
                String gaId = configProvider.getStoredGAID();
                // A missing stored GAID is fetched from the advertising id client and stored for
                // later payloads; a null result leaves it out.
                if (MoEUtils.isEmptyString(gaId)) {
                    final AdvertisingIdClient.AdInfo adInfo = MoEUtils.getAdvertisementInfo
                            (context);
                    if (adInfo != null) {
                        gaId = adInfo.getId();
                        configProvider.storeGAID(gaId);
                    }
                }
                if (!MoEUtils.isEmptyString(gaId)) {
                    builder.putString("moe_gaid", gaId);
                }
            }
            builder.putString("os_ver", String.valueOf(Build.VERSION.SDK_INT))
                    .putString("model", Build.MODEL)
                    .putString("app_version_name", configProvider.getAppVersionName());
            String networkType = MoEUtils.getNetworkType(context);
            if (!MoEUtils.isEmptyString(networkType)) {
                builder.putString("networkType", networkType);
            }
        }

        return builder.build();
    }

    private void scheduleRetryIfRequired(Context context, int attempt) {
        Logger.v(TAG + " scheduleRetryIfRequired() : Attempt Number: " + attempt);
        // Each failure moves the chain one step: RETRY_ONE schedules a retry in 60 s marked
        // RETRY_TWO, RETRY_TWO schedules one in 180 s marked NO_RETRY, and any other value ends
        // the chain.
        switch (attempt) {
            case DataManager.RETRY_ONE:
                DataManager.getInstance().scheduleImmediateRetry(context,
                        DataManager.INTERVAL_RETRY_ONE, DataManager.RETRY_TWO);
                break;
            case DataManager.RETRY_TWO:
                DataManager.getInstance().scheduleImmediateRetry(context,
                        DataManager.INTERVAL_RETRY_TWO, DataManager.NO_RETRY);
                break;
            default:
                Logger.v(TAG + " scheduleRetryIfRequired() : Will not retry.");
        }
    }
}
