/*
 * Builds the meta JSON for a request from a batch id, a request time and device preferences.
 * toJson writes keys bid, request_time and dev_pref, and fills dev_pref through
 * getPreferencesJson. devicePreferences must be non-null when toJson runs.
 */
package com.moengage.core.internal.model;

import com.moengage.core.internal.utils.JsonBuilder;
import com.moengage.core.model.DevicePreferences;

import org.json.JSONException;
import org.json.JSONObject;

public final class SdkMeta {
  private final String              batchId;
  private final String              requestTime;
  private final DevicePreferences   devicePreferences;

  public SdkMeta(String batchId, String requestTime, DevicePreferences devicePreferences) {
    this.batchId = batchId;
    this.requestTime = requestTime;
    this.devicePreferences = devicePreferences;
  }

  /**
   * Turns each opt-out flag into an enabled flag by negating it. For example, with isPushOptedOut
   * true and isInAppOptedOut false, push_p is false and in_app_p is true.
   */
  private final JSONObject getPreferencesJson() throws JSONException {
    JsonBuilder preferences = new JsonBuilder();
    preferences.putBoolean("push_p", !this.devicePreferences.isPushOptedOut);
    preferences.putBoolean("in_app_p", !this.devicePreferences.isInAppOptedOut);
    preferences.putBoolean("e_t_p", !this.devicePreferences.isDataTrackingOptedOut);
    JSONObject preferencesJson = preferences.build();
    return preferencesJson;
  }

  public final JSONObject toJson() throws JSONException {
    JSONObject batchMeta = new JSONObject();
    // Each put returns the same object, so the three keys go onto one JSONObject.
    batchMeta.put("bid", this.batchId).put("request_time", this.requestTime).put("dev_pref",
        this.getPreferencesJson());
    return batchMeta;
  }
}
