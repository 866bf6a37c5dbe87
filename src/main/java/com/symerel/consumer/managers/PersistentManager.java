package com.symerel.consumer.managers;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lormevan.consumer.AppController;
import com.symerel.consumer.home.model.HomeAdBannerRespBean;

import java.util.Calendar;
import java.util.List;

/**
 * Values the symerel screens keep across launches, in shared preferences: the last dates, rooms
 * and guest name of a booking, recent searches per user, when popups were last shown, and
 * cached lists by key.
 */
public final class PersistentManager {

    private static final String PREFS_NAME = "symerel_persistent";
    private static final String KEY_CHECK_IN_DATE = "check_in_date";
    private static final String KEY_CHECK_OUT_DATE = "check_out_date";
    private static final String KEY_ROOM_COUNT = "room_count";
    private static final String KEY_GUEST_NAME = "guest_name";
    private static final String KEY_AB_FLAG = "ab_flag";
    private static final String KEY_IDFA = "idfa";
    private static final String KEY_API_BASE_URL = "api_base_url";
    private static final String KEY_HAS_LOGIN = "has_login";
    private static final String KEY_PUSH_INFO_REPORTED = "push_info_reported";
    private static final String KEY_PENDING_AD_BANNER = "pending_ad_banner";
    private static final String KEY_AD_BANNER_SHOW_TIME = "ad_banner_show_time";
    private static final String KEY_EVALUATE_DIALOG_SHOW_TIME = "evaluate_dialog_show_time";
    private static final String KEY_RECENT_SEARCH_PREFIX = "recent_search_";
    private static final String KEY_CORPORATE_ENABLED = "corporate_enabled";
    private static final String KEY_ORDER_BOOKING_TIME = "order_booking_time";
    private static final String KEY_ORDER_CHOOSABLE_TIME = "order_choosable_time";

    private PersistentManager() {
    }

    private static SharedPreferences prefs() {
        return AppController.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void saveCheckInDate(String date) {
        prefs().edit().putString(KEY_CHECK_IN_DATE, date).apply();
    }

    public static String getCheckInDate() {
        return prefs().getString(KEY_CHECK_IN_DATE, null);
    }

    public static void saveCheckOutDate(String date) {
        prefs().edit().putString(KEY_CHECK_OUT_DATE, date).apply();
    }

    public static String getCheckOutDate() {
        return prefs().getString(KEY_CHECK_OUT_DATE, null);
    }

    public static void saveRoomCount(int count) {
        prefs().edit().putInt(KEY_ROOM_COUNT, count).apply();
    }

    /** The last room count chosen; 1 before any. */
    public static int getRoomCount() {
        return prefs().getInt(KEY_ROOM_COUNT, 1);
    }

    public static void saveGuestName(String name) {
        prefs().edit().putString(KEY_GUEST_NAME, name).apply();
    }

    public static String getGuestName() {
        return prefs().getString(KEY_GUEST_NAME, null);
    }

    /** Remembers the experiment flag a booking was made under. */
    public static void saveFlagKey(String flagKey) {
        prefs().edit().putString(KEY_AB_FLAG, flagKey).apply();
    }

    public static String getAbFlag() {
        return prefs().getString(KEY_AB_FLAG, null);
    }

    public static String getIdfa() {
        return prefs().getString(KEY_IDFA, null);
    }

    /** A base URL set for testing against another server; null when none is set. */
    public static String getApiBaseUrl() {
        return prefs().getString(KEY_API_BASE_URL, null);
    }

    public static void setHasLogin(boolean hasLogin) {
        prefs().edit().putBoolean(KEY_HAS_LOGIN, hasLogin).apply();
    }

    /** Whether the signed-in user books as a corporate guest. */
    public static boolean isCorporateEnabled() {
        return prefs().getBoolean(KEY_CORPORATE_ENABLED, false);
    }

    public static void setCorporateEnabled(boolean enabled) {
        prefs().edit().putBoolean(KEY_CORPORATE_ENABLED, enabled).apply();
    }

    public static void setPushInfoReported(boolean reported) {
        prefs().edit().putBoolean(KEY_PUSH_INFO_REPORTED, reported).apply();
    }

    /** The ad banner waiting to be shown, or null. */
    public static HomeAdBannerRespBean getPendingAdBanner() {
        String json = prefs().getString(KEY_PENDING_AD_BANNER, null);
        return json == null ? null : new Gson().fromJson(json, HomeAdBannerRespBean.class);
    }

    public static void setPendingAdBanner(HomeAdBannerRespBean banner) {
        prefs().edit().putString(KEY_PENDING_AD_BANNER, banner == null ? null : new Gson().toJson(banner)).apply();
    }

    public static void setAdBannerShowTime(Calendar time) {
        putTime(KEY_AD_BANNER_SHOW_TIME, time);
    }

    /** When the ad banner was last shown, or null. */
    public static Calendar getAdBannerShowDate() {
        return getTime(KEY_AD_BANNER_SHOW_TIME);
    }

    public static void setEvaluateDialogShowTime(Calendar time) {
        putTime(KEY_EVALUATE_DIALOG_SHOW_TIME, time);
    }

    /** The later of when the ad banner and the comment dialog were last shown, or null. */
    public static Calendar getLastPopupTime() {
        Calendar banner = getAdBannerShowDate();
        Calendar evaluate = getTime(KEY_EVALUATE_DIALOG_SHOW_TIME);
        if (banner == null) {
            return evaluate;
        }
        return evaluate != null && evaluate.after(banner) ? evaluate : banner;
    }

    public static void savePreference(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    /** The number saved under key, or 0. */
    public static long readPreference(String key) {
        return prefs().getLong(key, 0L);
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /** The string saved under key, or null. */
    public static String getString(String key) {
        return prefs().getString(key, null);
    }

    /** The hours bookings are taken, as the switch configuration gives them. */
    public static void setOrderBookingTime(String time) {
        prefs().edit().putString(KEY_ORDER_BOOKING_TIME, time).apply();
    }

    /** The hours a check-in time can be chosen, as the switch configuration gives them. */
    public static void setOrderChoosableTime(String time) {
        prefs().edit().putString(KEY_ORDER_CHOOSABLE_TIME, time).apply();
    }

    /** The list of strings saved as JSON under key, or null. */
    public static List<String> getStringList(String key) {
        String json = prefs().getString(key, null);
        return json == null ? null : new Gson().fromJson(json, new TypeToken<List<String>>() { }.getType());
    }

    /** The user's recent searches as saved, or null; an empty id is the signed-out user. */
    public static String getRecentSearchHistory(String userId) {
        return prefs().getString(KEY_RECENT_SEARCH_PREFIX + userId, null);
    }

    public static void setRecentSearchHistory(String userId, String history) {
        prefs().edit().putString(KEY_RECENT_SEARCH_PREFIX + userId, history).apply();
    }

    private static void putTime(String key, Calendar time) {
        prefs().edit().putLong(key, time == null ? 0L : time.getTimeInMillis()).apply();
    }

    private static Calendar getTime(String key) {
        long millis = prefs().getLong(key, 0L);
        if (millis == 0L) {
            return null;
        }
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(millis);
        return time;
    }
}
