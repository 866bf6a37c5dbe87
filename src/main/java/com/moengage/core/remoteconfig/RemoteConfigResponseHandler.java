/*
 * Checks a remote config API response and parses it with RemoteConfigResponseParser. A parsed
 * config is stored twice: the raw body is saved through MoEDAO, and the config object is set with
 * RemoteConfig.setRemoteConfig. Any 200 response with a non-empty body records the sync time and
 * returns true, even when parsing yields null.
 */
package com.moengage.core.remoteconfig;

import android.content.Context;

import com.moengage.core.Logger;
import com.moengage.core.MoEDAO;
import com.moengage.core.MoEUtils;
import com.moengage.core.RemoteConfig;
import com.moengage.core.rest.Response;

/**
 * Handles received remote config api response
 */
public class RemoteConfigResponseHandler {
    public RemoteConfigResponseParser responseParser;
    public static final String TAG = "Core_RemoteConfigResponseHandler";

    public RemoteConfigResponseHandler() {
        responseParser = new RemoteConfigResponseParser();
    }

    /**
     * Handles the remote config api response.
     *
     * @param response Response returned by the api
     * @return {@code true} if a successful response with a non-empty body was received, false otherwise.
     */
    public boolean handleConfigApiResponse(Context context, Response response) {
        try {
            if (response == null) {
                Logger.e(TAG + " handleConfigApiResponse() : response object is null.");
                return false;
            }

            // Only an exact 200 passes; Response keeps its text in errorMessage for any other
            // code, so responseBody would be null here anyway.
            if (response.responseCode != 200) {
                Logger.e(TAG + " handleConfigApiResponse() : Network Request failed, " +
                        "error: " + response.errorMessage);
                return false;
            }

            String responseBody = response.responseBody;
            if (MoEUtils.isEmptyString(responseBody)) {
                return false;
            }

            RemoteConfig remoteConfig = responseParser.parseConfigApiResponse(response);
            if (remoteConfig != null) {
                // The raw body is saved rather than the parsed object, so a later read has to
                // parse it again.
                MoEDAO.getInstance(context).addOrUpdateRemoteConfiguration(response.responseBody);
                RemoteConfig.setRemoteConfig(remoteConfig);
            }
            // This runs even when parsing returned null. An unparseable body still counts as a
            // sync and the method returns true.
            MoEDAO.getInstance(context).updateConfigApiSyncTime(MoEUtils.currentMillis());
            return true;
        } catch (Exception e) {
            Logger.e(TAG + " handleConfigApiResponse() : ");
        }
        return false;
    }
}
