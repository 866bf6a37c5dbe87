/*
 * Builds and sends the SDK's HTTP calls to the backend: configuration sync, device add, device
 * trigger sync and report add, plus a direct log upload. Each backend call takes a base request
 * builder for a URI under the shared base path, adds a path, headers and a JSON body, and runs it
 * through a new RestClient. The log upload bypasses that stack and posts JSON over an
 * HttpsURLConnection.
 */
package com.moengage.core;

import android.content.Context;

import com.moengage.core.exceptions.SDKNotInitializedException;
import com.moengage.core.rest.RequestBuilder;
import com.moengage.core.rest.Response;
import com.moengage.core.rest.RestClient;
import com.moengage.core.rest.exceptions.UTF8EncodingException;
import com.moengage.core.security.SecretKeyType;
import com.moengage.core.utils.JsonBuilder;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public final class APIManager {

    /**
     * API call for syncing configuration
     * @param appId the unique Moengage workspace id
     * @param requestBody json body attached with the request
     * @return the @{@link Response} object containing the response from the server call
     * @throws IOException if there is an exception performing the net call
     * @throws SDKNotInitializedException when SDK is not initialized
     * @throws InvalidKeyException when {@code SecretKey} is invalid
     */
    public static Response configApi(String appId, JSONObject requestBody)
            throws IOException, SDKNotInitializedException, InvalidKeyException {
        // The path is v3/sdkconfig/android/ followed by the app id, appended as already encoded,
        // so the id is not percent-escaped.
        RequestBuilder builder = RestUtils.getBaseRequestBuilder(RestUtils.getBaseUriBuilder()
                .appendEncodedPath("v3/sdkconfig/android/").appendEncodedPath(appId)
                .build(), RequestBuilder.RequestType.POST, appId).addBody(requestBody);

        // When encryption is on, the key-type header carries "default", the enum constant name in
        // lower case, and the body is encrypted with the default data key.
        if (SdkConfig.getConfig().isEncryptionEnabled) {
            builder.addHeader("MOE-PAYLOAD-ENC-KEY-TYPE", SecretKeyType.DEFAULT.name().toLowerCase())
                    .enableEncryption(RemoteConfigDefault.DEFAULT_DATA_ENCRYPTION_KEY);
        }

        return new RestClient(builder.build()).executeRequest();
    }

    /**
     * The device add api call
     * @param appId the unique moengage workspace id
     * @param payload the body to be sent as the request body
     * @param requestId the request id sent as a header
     * @return the response object
     * @throws SDKNotInitializedException when the SDK is not initialized
     * @throws UTF8EncodingException when UTF-8 encoding fails
     * @throws InvalidKeyException when the {@code SecretKey} is invalid
     */
    public static Response deviceAdd(String appId, JSONObject payload, String requestId)
            throws SDKNotInitializedException, UTF8EncodingException, InvalidKeyException {
        // Unlike configApi, the app id here goes through appendPath, so it is percent-escaped.
        RequestBuilder builder = RestUtils.getBaseRequestBuilder(RestUtils.getBaseUriBuilder()
                .appendEncodedPath("v2/sdk/device")
                .appendPath(appId).build(), RequestBuilder.RequestType.POST, appId).addBody(payload)
                .addHeader("MOE-REQUEST-ID", requestId);

        return new RestClient(builder.build()).executeRequest();
    }

    /**
     * Syncs the Device triggers for the device
     * @param context a non-null {@code Context} reference
     * @param url the url to be entered in the request
     * @param queryParams the query params to be passed off in the request
     * @param requestBody the body to be sent as the request body
     * @return the response object
     */
    public static Response deviceTriggerSyncRequest(Context context, String url, HashMap<String, String> queryParams,
                                                    JSONObject requestBody) {
        try {
            // Returns null without any network call when real-time triggers are off, the app is
            // disabled in remote config or no app id is configured.
            if (!RemoteConfig.getConfig().isRealTimeTriggerEnabled
                    || !RemoteConfig.getConfig().isAppEnabled
                    || MoEUtils.isEmptyString(SdkConfig.getConfig().appId)) return null;

            // The app id passed to the builder comes from MoEUtils rather than from a parameter.
            RequestBuilder builder = RestUtils.getBaseRequestBuilder(RestUtils.getBaseUriBuilder()
                    .appendEncodedPath(url).build(), RequestBuilder.RequestType.POST, MoEUtils.getAppId());

            // Query values start from the default parameters, then the device time zone id, then
            // the caller's entries in map order.
            JsonBuilder queryBuilder = RestUtils.getDefaultParams(context);
            queryBuilder.putString("device_tz", TimeZone.getDefault().getID());

            if (queryParams != null) {
                for (Map.Entry<String, String> entry : queryParams.entrySet()) {
                    queryBuilder.putString(entry.getKey(), entry.getValue());
                }
            }

            // A null body is replaced with an empty object; a non-null body is changed in place,
            // so the caller's object gains the "query_params" key.
            if (requestBody == null) {
                requestBody = new JSONObject();
            }

            // The query parameters travel inside the JSON body under "query_params", replacing any
            // value already held under that key.
            requestBody.put("query_params", queryBuilder.build());
            builder.addBody(requestBody);

            return new RestClient(builder.build()).executeRequest();
        }
        catch (Exception e) {
            Logger.e("MoERestClient: deviceTriggerSyncRequest() : Exception ", e);
            return null;
        }
    }

    /**
     * report add api
     * @param appId the unique Moengage workspace id
     * @param url the url to be entered in the request
     * @param requestId the request id sent as a header
     * @param payload the body to be sent as the request body
     * @return the response object
     * @throws IOException if there is an exception performing the net call
     * @throws SDKNotInitializedException when SDK is not initialized
     * @throws InvalidKeyException when {@code SecretKey} is invalid
     */
    public static Response reportAdd(String appId, String url,
                                     String requestId, JSONObject payload)
            throws IOException, SDKNotInitializedException, InvalidKeyException {
        // The caller's url is appended to the base URI unescaped, and the request id goes in the
        // MOE-REQUEST-ID header.
        RequestBuilder builder = RestUtils.getBaseRequestBuilder(
                RestUtils.getBaseUriBuilder().appendEncodedPath(url).build(),
                RequestBuilder.RequestType.POST, appId)
                .addHeader("MOE-REQUEST-ID", requestId)
                .addBody(payload);

        return new RestClient(builder.build()).executeRequest();
    }


    /**
     * API to upload data to log entries
     * @param url the log url
     * @param data the information being sent
     */
    public static void uploadLogsToLogEntries(String url, JSONObject data){
        HttpsURLConnection conn = null;
        try{
            URL urlObj = new URL(url);
            // The cast requires an https URL; any other scheme fails the cast and lands in the
            // catch.
            conn = (HttpsURLConnection) urlObj.openConnection();
            conn.setDoOutput(true);
            conn.setRequestProperty("Accept-Charset", "UTF-8");
            conn.setRequestProperty("Content-type", "application/json");
            OutputStream os = conn.getOutputStream();
            // The body is the JSON text encoded as UTF-8, matching the Accept-Charset header.
            try {
                os.write(data.toString().getBytes("UTF-8"));
            } finally {
                os.close();
            }
            // Reading the response code completes the exchange; the code is only logged and the
            // upload returns nothing.
            Logger.v("API Manager : uploadLogsToLogEntries : response" + conn.getResponseCode());
        }
        catch (Exception e){

        }
        finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
