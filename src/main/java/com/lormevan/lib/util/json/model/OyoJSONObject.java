/*
 * Extends JSONObject so that every typed put override swallows JSONException and returns this,
 * which lets callers chain puts without try blocks.
 */
package com.lormevan.lib.util.json.model;

import org.json.JSONException;
import org.json.JSONObject;

public class OyoJSONObject extends JSONObject {
    public OyoJSONObject() {
        super();
    }

    public OyoJSONObject(String json) throws JSONException {
        super(json);
    }

    @Override
    public JSONObject put(final String name, final long value) {
        try {
            super.put(name, value);
        } catch (JSONException e) {
            //ignored
        }
        return this;
    }

    @Override
    public JSONObject put(final String name, final double value) {
        try {
            super.put(name, value);
        } catch (JSONException e) {
            //ignored
        }
        return this;
    }

    @Override
    public JSONObject put(final String name, final Object value) {
        try {
            super.put(name, value);
        } catch (JSONException e) {
            //ignored
        }
        return this;
    }

    @Override
    public JSONObject put(final String name, final boolean value) {
        try {
            super.put(name, value);
        } catch (JSONException e) {
            //ignored
        }
        return this;
    }

    @Override
    public JSONObject put(final String name, final int value) {
        try {
            super.put(name, value);
        } catch (JSONException e) {
            //ignored
        }
        return this;
    }
}
