/*
 * Holds the screen name and set of context strings that an in-app is limited to, and converts them
 * to and from JSON under the "screen_name" and "contexts" keys. fromJson and toJson are near
 * inverses, but toJson leaves out an empty name and a null or empty context set. equals compares
 * both fields with null-aware equality, and toString prints the toJson form indented by four
 * spaces.
 */
package com.moengage.inapp.model.meta;

import com.moengage.core.Logger;
import com.moengage.core.MoEUtils;
import com.moengage.core.utils.ApiUtility;

import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Meta property rules that defines the the contexts property in which the in-app should be displayed.
 */
public class Rules {

    public static final String TAG = "Rules";
    public static final String SCREEN_NAME = "screen_name";
    public static final String CONTEXTS = "contexts";
    public final String screenName;
    public final Set<String> context;

    public Rules(String screenName, Set<String> context) {
        this.screenName = screenName;
        this.context = context;
    }

    /**
     * Converts the passed  {@link JSONObject} to {@link Rules}
     *
     * @param payload:JSONObject
     * @return {@link Rules}
     */
    public static Rules fromJson(JSONObject payload) {
        // A null payload still yields an object, with both fields null, so callers never get null
        // back.
        if (payload == null) {
            return new Rules(null, null);
        }
        // optString with a null fallback leaves screenName null when the key is absent; an absent
        // or non-array "contexts" passes null to jsonArrayToStringSet.
        return new Rules(payload.optString(SCREEN_NAME, null), ApiUtility.jsonArrayToStringSet(payload.optJSONArray(CONTEXTS)));
    }

    /**
     *
     * @param payload : {@link Rules}
     * @return  JSONObject
     */
    public static JSONObject toJson(Rules payload) {
        // Any exception is logged and turns into a null return instead of being thrown.
        try {
            JSONObject json = new JSONObject();
            // Keys are written only for non-empty values, so new Rules(null, emptySet) serializes
            // to {}.
            if (!MoEUtils.isEmptyString(payload.screenName)) {
                json.put(SCREEN_NAME, payload.screenName);
            }
            if (payload.context != null && !payload.context.isEmpty()) {
                JSONArray contexts = new JSONArray();
                for (String context : payload.context) {
                    contexts.put(context);
                }
                json.put(CONTEXTS, contexts);
            }
            return json;
        } catch (Exception e) {
            Logger.e(TAG + " toJson() : ", e);
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || Rules.class != o.getClass()) {
            return false;
        }

        Rules mRules = (Rules) o;

        // Two null screen names count as equal; a null against a non-null does not.
        if (screenName != null ? !screenName.equals(mRules.screenName) : mRules.screenName != null) {
            return false;
        }
        return context != null ? context.equals(mRules.context) : mRules.context == null;
    }

    public String toString() {
        try {
            JSONObject jsonObject = toJson(this);
            // toJson can return null, in which case the default Object form is printed.
            if (jsonObject != null) {
                return jsonObject.toString(4);
            }
        } catch (JSONException ignored) {
        }
        return super.toString();
    }

}
