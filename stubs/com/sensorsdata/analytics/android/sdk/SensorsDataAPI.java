/*
 * Stand-in for the Sensors Analytics SDK's SensorsDataAPI (no registry serves the SDK).
 * Analytics is not rebuilt: it keeps the user's login id for the caller and records nothing.
 */
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;

import java.util.UUID;

public class SensorsDataAPI {
    private static SensorsDataAPI instance;

    private final String anonymousId = UUID.randomUUID().toString();
    private String loginId;

    public static synchronized SensorsDataAPI sharedInstance() {
        if (instance == null) {
            instance = new SensorsDataAPI();
        }
        return instance;
    }

    public static SensorsDataAPI sharedInstance(Context context) {
        return sharedInstance();
    }

    public String getAnonymousId() {
        return anonymousId;
    }

    public String getLoginId() {
        return loginId;
    }

    public void login(String loginId) {
        this.loginId = loginId;
    }

    public void logout() {
        loginId = null;
    }

    public void track(String eventName, org.json.JSONObject properties) {
    }

    public void profileSet(String property, Object value) {
    }

    public void profileSetOnce(String property, Object value) {
    }
}
