/*
 * Stand-in for the MoEngage SDK's com.moengage.core.internal.utils.JsonBuilder (the tree's SDK parts call it):
 * the older builder under its newer name, each put returning this type.
 */
package com.moengage.core.internal.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonBuilder extends com.moengage.core.utils.JsonBuilder {
    public JsonBuilder() {
        super();
    }

    public JsonBuilder(JSONObject json) {
        super(json);
    }

    @Override
    public JsonBuilder putString(String key, String value) throws JSONException {
        super.putString(key, value);
        return this;
    }

    @Override
    public JsonBuilder putInt(String key, int value) throws JSONException {
        super.putInt(key, value);
        return this;
    }

    @Override
    public JsonBuilder putLong(String key, long value) throws JSONException {
        super.putLong(key, value);
        return this;
    }

    @Override
    public JsonBuilder putBoolean(String key, boolean value) throws JSONException {
        super.putBoolean(key, value);
        return this;
    }

    @Override
    public JsonBuilder putJsonObject(String key, JSONObject value) throws JSONException {
        super.putJsonObject(key, value);
        return this;
    }

    @Override
    public JsonBuilder putJsonArray(String key, JSONArray value) throws JSONException {
        super.putJsonArray(key, value);
        return this;
    }
}
