/*
 * Turns a response body into a RemoteConfig by parsing it as a JSONObject and passing it to
 * RemoteConfig.fromJson. An empty body gives null, and so does any exception, including malformed
 * JSON or a null response.
 */
package com.moengage.core.remoteconfig;

import android.text.TextUtils;

import com.moengage.core.Logger;
import com.moengage.core.RemoteConfig;
import com.moengage.core.rest.Response;

import org.json.JSONObject;

/**
 * Handles response received for remote-config api
 */
public class RemoteConfigResponseParser {
    public static final String TAG = "Core_RemoteConfigResponseParser";

    /**
     * Parses the response for remote config api
     *
     * @return remote configuration for the application
     */
    public RemoteConfig parseConfigApiResponse(Response response) {
        try {
            // TextUtils.isEmpty treats both null and "" as empty.
            if (TextUtils.isEmpty(response.responseBody))
                return null;

            JSONObject data = new JSONObject(response.responseBody);

            return RemoteConfig.fromJson(data);
        } catch (Exception e) {
            Logger.e(TAG + " parseConfigApiResponse() : Exception ", e);
        }
        return null;
    }

}
