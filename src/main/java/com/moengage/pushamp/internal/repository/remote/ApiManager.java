/*
 * Builds and sends the campaign sync as a POST. The path is appended to the base URI, the request
 * carries the app id, and the request's default params gain the app-open flag, device model and
 * last sync time. Those params are then nested under query_params in the JSON body. Any exception
 * while building or sending is logged and turned into a null return, which ResponseParser treats
 * as a failed sync.
 */
package com.moengage.pushamp.internal.repository.remote;

import android.net.Uri;
import android.os.Build;

import com.moengage.core.Logger;
import com.moengage.core.RestUtils;
import com.moengage.core.rest.RequestBuilder;
import com.moengage.core.rest.Response;
import com.moengage.core.rest.RestClient;
import com.moengage.core.utils.JsonBuilder;
import com.moengage.pushamp.internal.repository.models.PushAmpSyncRequest;

import org.json.JSONObject;

/**
 * This class is responsible for making API call.The returned result from this class can be  passed
 * to parser class to parse the response.
 */
public class ApiManager {

    public static final String TAG = "PushAmp_2.1.01_ApiManager";

    public static final String PATH_PARAM_FETCH_CAMPAIGNS = "v1/getAndroidInboxMessages";

    public static final String PARAM_IS_APP_OPEN = "on_app_open";

    public Response fetchCampaignsFromServer(PushAmpSyncRequest baseRequest) {
        try {
            Uri uri = RestUtils.getBaseUriBuilder().appendEncodedPath(PATH_PARAM_FETCH_CAMPAIGNS)
                    .build();
            RequestBuilder requestBuilder = RestUtils
                    .getBaseRequestBuilder(uri, RequestBuilder.RequestType.POST, baseRequest.appId);
            // queryParams refers to the same builder as the request's defaultParams, so the puts
            // below are made on that builder.
            JsonBuilder queryParams = baseRequest.defaultParams;
            // The last sync time is sent as a decimal string: a lastSyncTime of 1500 becomes
            // "1500".
            queryParams.putBoolean(PARAM_IS_APP_OPEN, baseRequest.isFromAppOpen)
                    .putString("model", Build.MODEL)
                    .putString("last_updated", Long.toString(baseRequest.lastSyncTime));

            JSONObject requestBody = new JSONObject();
            requestBody.put("query_params", queryParams.build());
            requestBuilder.addBody(requestBody);

            Response response = new RestClient(requestBuilder.build()).executeRequest();
            return response;
        } catch (Exception e) {
            Logger.e(TAG + " fetchCampaignsFromServer() : Exception ", e);
        }
        // Reached only after an exception, so callers get null instead of a Response.
        return null;
    }

}
