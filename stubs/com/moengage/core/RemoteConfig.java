/*
 * Stand-in for the MoEngage SDK's RemoteConfig (outside code that the tree holds only in part): the
 * settings the SDK's server hands down, with the defaults used until one arrives. fromJson reads them
 * from a stored config answer under the short keys ConfigParserKt names (states as "allowed" or
 * "blocked", times in seconds); keys that are missing keep their defaults.
 */
package com.moengage.core;

import org.json.JSONObject;

public class RemoteConfig {

    private static RemoteConfig config = new RemoteConfig();

    public boolean isAppEnabled = true;
    public boolean isPushAmpEnabled;
    public boolean isRealTimeTriggerEnabled;
    public long pushAmpSyncDelay = 15 * 60 * 1000L;
    public long realTimeTriggerBackgroundSyncInterval = 15 * 60 * 1000L;
    public long dataSyncRetryInterval = 60 * 1000L;

    public static RemoteConfig getConfig() {
        return config;
    }

    public static void setRemoteConfig(RemoteConfig remoteConfig) {
        config = remoteConfig;
    }

    public static RemoteConfig fromJson(JSONObject json) {
        RemoteConfig remoteConfig = new RemoteConfig();
        remoteConfig.isAppEnabled = isAllowed(json, "a_s", remoteConfig.isAppEnabled);
        remoteConfig.isPushAmpEnabled = isAllowed(json, "in_s", remoteConfig.isPushAmpEnabled);
        remoteConfig.isRealTimeTriggerEnabled = isAllowed(json, "d_t", remoteConfig.isRealTimeTriggerEnabled);
        remoteConfig.pushAmpSyncDelay = millis(json, "m_s_t", remoteConfig.pushAmpSyncDelay);
        remoteConfig.realTimeTriggerBackgroundSyncInterval =
                millis(json, "dt_s_t", remoteConfig.realTimeTriggerBackgroundSyncInterval);
        remoteConfig.dataSyncRetryInterval = millis(json, "d_s_r_i", remoteConfig.dataSyncRetryInterval);
        return remoteConfig;
    }

    private static boolean isAllowed(JSONObject json, String key, boolean fallback) {
        return json.has(key) ? "allowed".equals(json.optString(key)) : fallback;
    }

    private static long millis(JSONObject json, String key, long fallback) {
        return json.has(key) ? json.optLong(key) * 1000L : fallback;
    }
}
