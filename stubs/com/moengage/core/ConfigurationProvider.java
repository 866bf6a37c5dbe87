/*
 * Stand-in for the MoEngage SDK's ConfigurationProvider (outside code that the tree holds only in part):
 * the SDK's store of device-side state (tokens, ad id, opt-outs, sync and show times), kept here in the
 * app's own SharedPreferences. It stores what it is given and sends nothing anywhere.
 */
package com.moengage.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.HashSet;
import java.util.Set;

public class ConfigurationProvider {

    private static ConfigurationProvider instance;

    private final Context context;
    private final SharedPreferences prefs;

    private ConfigurationProvider(Context context) {
        this.context = context.getApplicationContext();
        this.prefs = this.context.getSharedPreferences("moe_configuration", Context.MODE_PRIVATE);
    }

    public static synchronized ConfigurationProvider getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigurationProvider(context);
        }
        return instance;
    }

    public void clearPushToken() {
        prefs.edit().remove("fcm_token").apply();
    }

    public String getAppVersionName() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public String getCurrentUserId() {
        return prefs.getString("current_user_id", null);
    }

    public long getDNDEndTime() {
        return prefs.getLong("dt_dnd_end", 0);
    }

    public long getDTDNDStartTime() {
        return prefs.getLong("dt_dnd_start", 0);
    }

    public long getDTLastShowTime() {
        return prefs.getLong("dt_last_show_time", 0);
    }

    public long getDTLastSyncTime() {
        return prefs.getLong("dt_last_sync_time", 0);
    }

    public long getDTMinimumDelay() {
        return prefs.getLong("dt_minimum_delay", 0);
    }

    public String getFcmToken() {
        return prefs.getString("fcm_token", null);
    }

    public void setFcmToken(String value) {
        prefs.edit().putString("fcm_token", value).apply();
    }

    public long getInAppApiSyncDelay() {
        return prefs.getLong("inapp_api_sync_delay", 0);
    }

    public long getInAppGlobalDelay() {
        return prefs.getLong("inapp_global_delay", 0);
    }

    public long getLastInAppShownTime() {
        return prefs.getLong("inapp_last_shown_time", 0);
    }

    public long getLastInAppSyncTime() {
        return prefs.getLong("inapp_last_sync_time", 0);
    }

    public long getLastPushAmpSyncTime() {
        return prefs.getLong("push_amp_last_sync_time", 0);
    }

    public void setLastPushAmpSyncTime(long value) {
        prefs.edit().putLong("push_amp_last_sync_time", value).apply();
    }

    public String getRemoteConfiguration() {
        return prefs.getString("remote_configuration", null);
    }

    public Set<String> getSentScreenNames() {
        return new HashSet<>(prefs.getStringSet("sent_screen_names", new HashSet<String>()));
    }

    public String getStoredGAID() {
        return prefs.getString("gaid", null);
    }

    public void storeGAID(String value) {
        prefs.edit().putString("gaid", value).apply();
    }

    public int getStoredISLAT() {
        return prefs.getInt("is_lat", 0);
    }

    public void storeISLAT(int value) {
        prefs.edit().putInt("is_lat", value).apply();
    }

    public long getVerificationRegistrationTime() {
        return prefs.getLong("verification_registration_time", 0);
    }

    public boolean isDeviceRegisteredForVerification() {
        return prefs.getBoolean("verification_registered", false);
    }

    public boolean isDataTrackingOptedOut() {
        return prefs.getBoolean("data_tracking_opted_out", false);
    }

    public void optOutOfDataTracking(boolean value) {
        prefs.edit().putBoolean("data_tracking_opted_out", value).apply();
    }

    public boolean isInAppOptedOut() {
        return prefs.getBoolean("inapp_opted_out", false);
    }

    public void optOutOfInAppNotification(boolean value) {
        prefs.edit().putBoolean("inapp_opted_out", value).apply();
    }

    public boolean isPushNotificationOptedOut() {
        return prefs.getBoolean("push_opted_out", false);
    }

    public void optOutOfPushNotification(boolean value) {
        prefs.edit().putBoolean("push_opted_out", value).apply();
    }

    public boolean isDebugLogEnabled() {
        return prefs.getBoolean("debug_log_enabled", false);
    }

    public void saveDNDEndTime(long value) {
        prefs.edit().putLong("dt_dnd_end", value).apply();
    }

    public void saveDTDNDStartTime(long value) {
        prefs.edit().putLong("dt_dnd_start", value).apply();
    }

    public void saveDTMinimumDelay(long value) {
        prefs.edit().putLong("dt_minimum_delay", value).apply();
    }

    public void saveLastDTShowTime(long value) {
        prefs.edit().putLong("dt_last_show_time", value).apply();
    }

    public void saveLastDTSyncTime(long value) {
        prefs.edit().putLong("dt_last_sync_time", value).apply();
    }

    public void saveSegmentAnonymousId(String value) {
        prefs.edit().putString("segment_anonymous_id", value).apply();
    }
}
