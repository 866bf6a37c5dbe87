/*
 * Wraps one primary TriggerCondition and converts it to and from JSON under the primary_condition
 * key. fromJson builds a Trigger only when that nested object carries a non-empty action_name, and
 * otherwise returns null. It hands the nested object to TriggerCondition.fromJson to read the
 * condition's own fields. toJson maps a null Trigger to null, and toString prints the JSON
 * indented, falling back to Object's form.
 */
package com.moengage.inapp.internal.model.meta;

import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.utils.MoEUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Trigger {

    private static final String TAG = "Trigger";
    private static final String PRIMARY_CONDITION = "primary_condition";
    private static final String ACTION_NAME = "action_name";
    public final TriggerCondition primaryCondition;

    public Trigger(TriggerCondition primaryCondition) {
        this.primaryCondition = primaryCondition;
    }

    @Override
    public String toString() {
        try {
            JSONObject jsonObject = toJson(this);
            if (jsonObject != null) {
                return jsonObject.toString(4);
            }

        } catch (JSONException e) {
            // fall back to the default representation
        }
        return super.toString();
    }

    public static Trigger fromJson(JSONObject jsonObject) throws JSONException {

        Trigger trigger = null;
        if (jsonObject == null) {
            return null;
        }

        // For example, a missing primary_condition, a missing action_name, or
        // {"primary_condition":{"action_name":""}} all leave trigger null. If primary_condition is
        // present but is not an object, getJSONObject throws a JSONException to the caller.
        if (jsonObject.has(PRIMARY_CONDITION)
                && jsonObject.getJSONObject(PRIMARY_CONDITION).has(ACTION_NAME)
                && !MoEUtils.isEmptyString(jsonObject.getJSONObject(PRIMARY_CONDITION).getString(ACTION_NAME))) {
            trigger = new Trigger(TriggerCondition.fromJson(jsonObject.getJSONObject(PRIMARY_CONDITION)));
        }

        return trigger;
    }

    public static JSONObject toJson(Trigger trigger) {
        if (trigger == null) {
            return null;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            // If TriggerCondition.toJson returns null, org.json's put removes the key, so the
            // result is an empty object.
            jsonObject.put(PRIMARY_CONDITION, TriggerCondition.toJson(trigger.primaryCondition));
            return jsonObject;
        } catch (Exception e) {
            // Failures are logged and turned into a null return instead of being thrown.
            Logger.e(TAG + " toJson() : Exception ", e);
        }
        return null;
    }
}
