/*
 * Turns the raw sync Response into a PushAmpSyncResponse. A null or unsuccessful response gives a
 * failure. A successful response with no body or no messagesInfo array gives success with no list.
 * Otherwise each array entry's data object becomes a string map, tagged with a fixed push source
 * and the top-level on_app_open flag. Entries without data, or with data that cannot be read, are
 * dropped, while a malformed body or array element makes the whole sync fail.
 */
package com.moengage.pushamp.internal.repository.remote;

import com.moengage.core.Logger;
import com.moengage.core.rest.Response;
import com.moengage.core.utils.ApiUtility;
import com.moengage.pushamp.internal.repository.models.PushAmpSyncResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class parses the server response. Return data from api manager will be parsed by the parser
 * class and a parsed model is returned to the system.
 */
public class ResponseParser {

    public static final String TAG = "PushAmp_2.1.01_ResponseParser";

    public static String RESPONSE_ATTR_ON_APP_OPEN = "on_app_open";

    public static String RESPONSE_ATTR_MESSAGE_INFO = "messagesInfo";

    public static String RESPONSE_ATTR_RESPONSE_DATA = "data";

    public PushAmpSyncResponse parseSyncResponse(Response response) {
        try {
            // The response is null when ApiManager caught an exception, so the null check here
            // only guards the error-message log.
            if (!ApiUtility.isSuccessfulResponse(response)) {
                Logger.e(TAG + " parseSyncResponse() : Sync Failed.");
                if (response != null) {
                    Logger.e(TAG + " parseSyncResponse() : Error Message: "
                            + response.errorMessage);
                }
                return new PushAmpSyncResponse(false);
            } else if (response.responseBody == null) {
                Logger.v(TAG + " parseSyncResponse() :  No response campaigns to show.");
                return new PushAmpSyncResponse(true);
            }
            JSONObject jsonObject = new JSONObject(response.responseBody);
            // The flag is read once from the top level and copied into every campaign; it defaults
            // to false when the key is absent.
            final boolean isFromAppOpen = jsonObject.optBoolean(RESPONSE_ATTR_ON_APP_OPEN, false);
            if (!jsonObject.has(RESPONSE_ATTR_MESSAGE_INFO)) {
                return new PushAmpSyncResponse(true);
            }
            JSONArray jsonArray = jsonObject.getJSONArray(RESPONSE_ATTR_MESSAGE_INFO);
            List<Map<String, String>> campaignList = new ArrayList<>();
            // If an array element is not a JSONObject, getJSONObject throws and the outer catch
            // fails the whole sync. Example: three valid entries where the second lacks data give
            // a list of two maps.
            for (int i = 0; i < jsonArray.length(); i++) {
                Map<String, String> map = jsonPayloadToMap(jsonArray.getJSONObject(i),
                        isFromAppOpen);
                if (map != null) {
                    campaignList.add(map);
                }
            }
            return new PushAmpSyncResponse(true, campaignList);
        } catch (Exception e) {
            Logger.e(TAG + " parseSyncResponse() : Exception ", e);
        }
        return new PushAmpSyncResponse(false);
    }

    /**
     * Returns null for an entry without a data object or with data that cannot be read, so the
     * caller skips that entry instead of failing the whole sync.
     */
    private Map<String, String> jsonPayloadToMap(JSONObject jsonObject, boolean isFromAppOpen) {
        try {
            if (!jsonObject.has(RESPONSE_ATTR_RESPONSE_DATA)) {
                return null;
            }
            Map<String, String> map = jsonToMap(jsonObject.getJSONObject(RESPONSE_ATTR_RESPONSE_DATA));
            if (map != null) {
                // The tags are added after copying the server data, so they overwrite any
                // same-named keys the server sent.
                addPushSource(map);
                addSyncSource(map, isFromAppOpen);
                return map;
            }
        } catch (JSONException e) {
            Logger.e(TAG + " jsonPayloadToMap() : Exception ", e);
        }
        return null;
    }

    /**
     * Copies each key of data with getString, so every value ends up a string; a JSONException
     * here drops the whole entry in jsonPayloadToMap.
     */
    private Map<String, String> jsonToMap(JSONObject data) throws JSONException {
        Map<String, String> map = new HashMap<>(data.length());
        Iterator<String> keys = data.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, data.getString(key));
        }
        return map;
    }

    private void addPushSource(Map<String, String> payload) {
        payload.put("moe_push_source", "remote_inbox");
    }

    private void addSyncSource(Map<String, String> payload, boolean isFromAppOpen) {
        // from_appOpen holds the text "true" or "false".
        payload.put("from_appOpen", Boolean.toString(isFromAppOpen));
    }
}
