/*
 * Stand-in for the China Mobile one-key login SDK's AuthnHelper (no registry serves the SDK). Sign-in is not
 * rebuilt: there is no carrier to ask, so the network shows no operator and a login reports failure, not
 * signed in.
 */
package com.cmic.sso.sdk.auth;

import android.content.Context;

import com.cmic.sso.sdk.AuthRegisterViewConfig;
import com.cmic.sso.sdk.AuthThemeConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class AuthnHelper {
    /** The result code of a login that could not be made. */
    public static final String RESULT_UNAVAILABLE = "200010";

    private static AuthnHelper instance;
    private static boolean debugMode;

    private final Map<String, AuthRegisterViewConfig> registerViews = new HashMap<>();
    private AuthThemeConfig themeConfig;

    private AuthnHelper() {
    }

    public static synchronized AuthnHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AuthnHelper();
        }
        return instance;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public void setAuthThemeConfig(AuthThemeConfig config) {
        themeConfig = config;
    }

    public void addAuthRegistViewConfig(String name, AuthRegisterViewConfig config) {
        registerViews.put(name, config);
    }

    /** The carrier and network kind: "0" for both, none known. */
    public JSONObject getNetworkType(Context context) {
        JSONObject info = new JSONObject();
        try {
            info.put("operatorType", "0");
            info.put("networkType", "0");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return info;
    }

    public void loginAuth(String appId, String appKey, TokenListener listener) {
        JSONObject result = new JSONObject();
        try {
            result.put("resultCode", RESULT_UNAVAILABLE);
            result.put("desc", "One-key login is not available");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.onGetTokenComplete(0, result);
    }

    public void quitAuthActivity() {
    }
}
