/*
 * Wraps a single cancellable flag, with JSON conversion under the cancellable key and equality on
 * that flag alone.
 */
package com.moengage.inapp.model.meta;

import com.moengage.core.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class Config {
    public static final String TAG = "Config";

    public static final String CANCELLABLE = "cancellable";
    public final boolean isCancellable;

    public Config(boolean isCancellable) {
        this.isCancellable = isCancellable;
    }

    public static Config fromJson(JSONObject jsonObject) {
        // optBoolean returns true when the key is missing or its value is neither a boolean nor a
        // boolean string, so cancellable is the default. A null jsonObject throws
        // NullPointerException here.
        return new Config(jsonObject.optBoolean(CANCELLABLE, true));
    }

    /**
     * A null config throws inside the try and comes back as null after logging.
     */
    public static JSONObject toJson(Config config) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(CANCELLABLE, config.isCancellable);
            return jsonObject;
        } catch (Exception e) {
            Logger.e(TAG + " toJson() : ", e);
        }
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || obj.getClass() != Config.class)
            return false;

        Config other = (Config) obj;
        return this.isCancellable == other.isCancellable;
    }

    /**
     * Falls back to Object.toString only when toJson returned null.
     */
    @Override
    public String toString() {
        try {
            JSONObject jsonObject = toJson(this);
            if (jsonObject != null)
                return jsonObject.toString(4);
        } catch (JSONException e) {
            // no-op
        }
        return super.toString();
    }
}
