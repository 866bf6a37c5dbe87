/*
 * Stand-in for the MoEngage SDK's older com.moengage.core.utils.JsonBuilder (the tree's SDK parts call it): puts
 * values into a JSONObject, each put returning the builder.
 */
package com.moengage.core.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonBuilder {
    private final JSONObject json;

    public JsonBuilder() {
        this(new JSONObject());
    }

    public JsonBuilder(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
    }

    public JsonBuilder putString(String key, String value) throws JSONException {
        json.put(key, value);
        return this;
    }

    public JsonBuilder putInt(String key, int value) throws JSONException {
        json.put(key, value);
        return this;
    }

    public JsonBuilder putLong(String key, long value) throws JSONException {
        json.put(key, value);
        return this;
    }

    public JsonBuilder putBoolean(String key, boolean value) throws JSONException {
        json.put(key, value);
        return this;
    }

    public JsonBuilder putJsonObject(String key, JSONObject value) throws JSONException {
        json.put(key, value);
        return this;
    }

    public JsonBuilder putJsonArray(String key, JSONArray value) throws JSONException {
        json.put(key, value);
        return this;
    }

    public JSONObject build() {
        return json;
    }
}
