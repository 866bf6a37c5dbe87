/*
 * Holds an optional screen name and an optional set of context strings, and converts them to and
 * from a JSON object under the keys screen_name and contexts. fromJson always returns an object,
 * and never null: missing keys become null fields. toJson writes only the values that are
 * non-empty, so an empty screen name or empty set is simply absent from the output. toString
 * reuses toJson to print indented JSON and falls back to Object's default form if that yields
 * nothing or throws.
 */
package com.moengage.inapp.internal.model.meta;

import com.moengage.core.internal.logger.Logger;
import com.moengage.core.utils.ApiUtility;
import com.moengage.core.internal.utils.MoEUtils;

import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Rules {

    private static final String TAG = "Rules";

    private static final String SCREEN_NAME = "screen_name";

    private static final String CONTEXTS = "contexts";

    public final String screenName;

    public final Set<String> context;

    public Rules(String screenName, Set<String> context) {
        this.screenName = screenName;
        this.context = context;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        Rules rules = (Rules) o;

        // A null screen name on both sides counts as equal; the context sets are then compared
        // with Set.equals, which ignores order.
        if (screenName != null ? !screenName.equals(rules.screenName) : rules.screenName != null) return false;
        return context != null ? context.equals(rules.context) : rules.context == null;
    }

    @Override
    public int hashCode() {
        int result = screenName != null ? screenName.hashCode() : 0;
        result = 31 * result + (context != null ? context.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        try {
            JSONObject jsonObject = toJson(this);
            if (jsonObject != null) {
                // Indents nested JSON by four spaces for readable logs.
                return jsonObject.toString(4);
            }

        } catch (JSONException e) {
            // fall back to the default representation
        }
        return super.toString();
    }

    public static Rules fromJson(JSONObject jsonObject) {

        if (jsonObject == null) {
            // A null input gives a Rules with both fields null rather than a null reference, so
            // callers can read the fields without checking the object.
            return new Rules(null, null);
        }

        // The null fallback leaves screenName null when the key is missing, instead of an empty
        // string.
        String screenName = jsonObject.optString(SCREEN_NAME, null);

        // optJSONArray yields null when contexts is missing or not an array, and that null is
        // passed to ApiUtility as is.
        Set<String> context = ApiUtility.jsonArrayToStringSet(jsonObject.optJSONArray(CONTEXTS));

        return new Rules(screenName, context);

    }

    public static JSONObject toJson(Rules rules) {
        try {
            JSONObject jsonObject = new JSONObject();

            // A null or empty screen name is left out, so fromJson later reads it back as null.
            if (!MoEUtils.isEmptyString(rules.screenName)) {
                jsonObject.put(SCREEN_NAME, rules.screenName);
            }

            // Both a null set and an empty set leave the contexts key out entirely.
            if (rules.context != null && !rules.context.isEmpty()) {
                JSONArray array = new JSONArray();
                for (Object s : rules.context) {
                    array.put(s);
                }
                jsonObject.put(CONTEXTS, array);
            }

            return jsonObject;

        } catch (Exception e) {
            // Any failure, including a null rules argument reaching the field access, is logged
            // here and ends in a null return.
            Logger.e(TAG + " toJson() : ", e);
        }
        return null;
    }
}
