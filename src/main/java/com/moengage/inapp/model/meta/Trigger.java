/*
 * Wraps a single TriggerCondition read from the "primary_condition" object of a payload. fromJson
 * builds a Trigger only when that object has a non-empty "action_name"; otherwise it returns null.
 * toJson nests TriggerCondition.toJson under the same key, and toString pretty-prints that JSON.
 */
package com.moengage.inapp.model.meta;

import com.moengage.core.Logger;
import com.moengage.core.MoEUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Trigger {

    public static final String TAG = "Trigger";
    public static final String PRIMARY_CONDITION = "primary_condition";
    public static final String ACTION_NAME = "action_name";
    public final TriggerCondition primaryCondition;

    public Trigger(TriggerCondition triggerCondition) {
        this.primaryCondition = triggerCondition;
    }

    public static Trigger fromJson(JSONObject payload) throws JSONException {
        if (payload == null) {
            return null;
        }

        // If "primary_condition" is present but not an object, getJSONObject throws a
        // JSONException, which reaches the caller. For example,
        // {"primary_condition":{"action_name":""}} fails the empty-string check and returns null.
        boolean validTrigger = payload.has(PRIMARY_CONDITION) && payload.getJSONObject(PRIMARY_CONDITION).has(ACTION_NAME)
                && !MoEUtils.isEmptyString(payload.getJSONObject(PRIMARY_CONDITION).getString(ACTION_NAME));
        return validTrigger ? new Trigger(TriggerCondition.fromJson(payload.getJSONObject(PRIMARY_CONDITION))) : null;
    }

    /**
     * A null trigger, or any exception while building the JSON, gives null; exceptions are logged
     * first.
     */
    public static JSONObject toJson(Trigger trigger) {
        if (trigger == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject();
            json.put(PRIMARY_CONDITION, TriggerCondition.toJson(trigger.primaryCondition));
            return json;
        } catch (Exception e) {
            Logger.e(TAG + " toJson() : Exception ", e);
        }
        return null;
    }


    public String toString() {
        try {
            JSONObject jsonObject = toJson(this);
            if (jsonObject != null) {
                return jsonObject.toString(4);
            }
        } catch (JSONException ignored) {
        }
        return super.toString();
    }
}
