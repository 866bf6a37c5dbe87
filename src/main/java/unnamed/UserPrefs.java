/*
 * Static accessors that save and load single app settings as key/value entries, mostly through the
 * shared PreferenceStore instance, with a few going to a Context-bound store or to stores looked
 * up by name. A getter and its setter pair up on one literal key in one store, so a value only
 * round-trips while both sides keep the identical string and store. Structured values become text
 * on write and are parsed back on read: JSON through ConfigCopier, the API format for room config,
 * "yyyy-MM-dd" for dates, "type:millis" for feedback. The install UTM getters derive their value
 * from the stored install-referrer JSON when first needed and write it back. The class keeps no
 * fields; all state lives in the stores.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import android.content.Context;
import android.text.TextUtils;

import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchDate;
import com.lormevan.consumer.core.api.model.LocationData;
import com.lormevan.consumer.search.calendar.CalendarData;
import com.lormevan.consumer.softcheckin.model.SoftcheckInPrefs;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class UserPrefs {

    /**
     * Removes the key from the shared instance only; entries kept in the Context-bound or named
     * stores are cleared through their own store, as clearRecentSearches does.
     */
    public static void removePref(String key) {
        PreferenceStore.getInstance().remove(key);
    }

    /**
     * Kept as an int rather than a boolean, written with put and read with getInt under the same
     * key.
     */
    public static int getHomeDiscoverOyoStickyShimmerClosed() {
        return PreferenceStore.getInstance().getInt("home_discover_oyo_sticky_shimmer_closed");
    }

    public static void setHomeDiscoverOyoStickyShimmerClosed(int value) {
        PreferenceStore.getInstance().put("home_discover_oyo_sticky_shimmer_closed", value);
    }

    /**
     * Written with put and read back with getFlag; what a never-written key reads as is decided by
     * PreferenceStore.
     */
    public static void setDiscoverOyoPopup(boolean show) {
        PreferenceStore.getInstance().put("discover_oyo_popup", show);
    }

    public static boolean isDiscoverOyoPopup() {
        return PreferenceStore.getInstance().getFlag("discover_oyo_popup");
    }

    public static void setInDiscoverSegment(boolean show) {
        PreferenceStore.getInstance().put("in_discover_segment", show);
    }

    public static boolean isInDiscoverSegment() {
        return PreferenceStore.getInstance().getFlag("in_discover_segment");
    }

    /**
     * Written through store() rather than put(), and read by getBundlePartnerKey with getString
     * under the same key.
     */
    public static void setBundlePartnerKey(String bundleKey) {
        PreferenceStore.getInstance().store("bundle_partner_key", bundleKey);
    }

    /**
     * An empty stored key is replaced by the default, which is also written back so the next read
     * finds it stored; the default is only applied when it is itself non-empty, otherwise the raw
     * stored value is returned.
     */
    public static String getBundlePartnerKey() {
        String bundleKey = PreferenceStore.getInstance().getString("bundle_partner_key");
        boolean isStringEmpty = TextUtils.isEmpty(bundleKey);
        String defaultBundleKey = "";
        if (isStringEmpty && !TextUtils.isEmpty(defaultBundleKey)) {
            setBundlePartnerKey(defaultBundleKey);
            bundleKey = defaultBundleKey;
        }
        return bundleKey;
    }

    /**
     * The key must stay exactly as written, spelling included: getVersionCode reads the same
     * literal, and values already saved under it would no longer be found if either side changed.
     */
    public static void setVersionCode(int versionCode) {
        PreferenceStore.getInstance().put("verison_code", versionCode);
    }

    public static int getVersionCode() {
        return PreferenceStore.getInstance().getInt("verison_code");
    }

    /**
     * Goes through the store obtained for the passed Context instead of the shared instance;
     * getSelectedLanguage takes the same route, so a value written one way is only seen when read
     * the same way.
     */
    public static void setSelectedLanguage(Context context, String lang) {
        PreferenceStore.forContext(context).put("selected_language", lang);
    }

    public static String getSelectedLanguage(Context context) {
        return PreferenceStore.forContext(context).getString("selected_language");
    }

    /**
     * Writes its own key, separate from "referral_param" used by getReferralParam and
     * setReferralParam; writing one leaves the other unchanged.
     */
    public static void setReferralString(String referralParam) {
        PreferenceStore.getInstance().put("referral_string", referralParam);
    }

    /**
     * Reads false, via the explicit default, until setHasLocPermissionAsked has run.
     */
    public static boolean hasLocPermissionAsked() {
        return PreferenceStore.getInstance().getBoolean("has_loc_permission_asked", false);
    }

    /**
     * One-way switch: it always writes true, and only removing the key brings the getter back to
     * its false default.
     */
    public static void setHasLocPermissionAsked() {
        PreferenceStore.getInstance().put("has_loc_permission_asked", Boolean.TRUE);
    }

    public static void setLocationSyncTrackingMeta(String value) {
        PreferenceStore.getInstance().put("location_sync_tracking_meta", value);
    }

    public static String getLocationSyncTrackingMeta() {
        return PreferenceStore.getInstance().getString("location_sync_tracking_meta");
    }

    /**
     * A key separate from "selected_language" in the same Context-bound store, so the two language
     * values are set and read independently.
     */
    public static void setUserSelectedLanguage(Context context, String lang) {
        PreferenceStore.forContext(context).put("user_selected_language", lang);
    }

    public static String getUserSelectedLanguage(Context context) {
        return PreferenceStore.forContext(context).getString("user_selected_language");
    }

    public static String getReferralParam() {
        return PreferenceStore.getInstance().getString("referral_param");
    }

    public static void setReferralParam(String referralParam) {
        PreferenceStore.getInstance().put("referral_param", referralParam);
    }

    public static String getDeviceWebToken() {
        return PreferenceStore.getInstance().getString("device_web_token");
    }

    public static String getReferralCode() {
        return PreferenceStore.getInstance().getString("referral_code");
    }

    public static void setReferralCode(String referralCode) {
        PreferenceStore.getInstance().put("referral_code", referralCode);
    }

    /**
     * The upper-case key must match the setter's literal exactly; the details are held as one
     * opaque string and not parsed here.
     */
    public static String getUserDetails() {
        return PreferenceStore.getInstance().getString("USER_DETAILS");
    }

    public static void setUserDetails(String userDetails) {
        PreferenceStore.getInstance().put("USER_DETAILS", userDetails);
    }

    public static void setTrueProfile(String profile) {
        PreferenceStore.getInstance().put("true_profile", profile);
    }

    public static String getTrueProfileValue() {
        return PreferenceStore.getInstance().getString("true_profile");
    }

    /**
     * Read with getFlag; setAppDownloaded only ever writes true, so this stays set once written.
     */
    public static boolean isAppDownloaded() {
        return PreferenceStore.getInstance().getFlag("app_downloaded");
    }

    public static void setAppDownloaded() {
        PreferenceStore.getInstance().put("app_downloaded", Boolean.TRUE);
    }

    public static boolean isAppDownloadedBs() {
        return PreferenceStore.getInstance().getFlag("app_downloaded_bs");
    }

    /**
     * Separate one-way flag under its own key, written only as true by setAppDownloadedBs.
     */
    public static void setAppDownloadedBs() {
        PreferenceStore.getInstance().put("app_downloaded_bs", Boolean.TRUE);
    }

    /**
     * Returns the persisted preferred checkin date, or null if none is stored.
     */
    public static SearchDate getPreferredCheckin() {

        String date = PreferenceStore.getInstance().getString("preferred_checkin");
        // An empty entry, such as after setPreferredCheckin(null) removed it, yields null instead
        // of a SearchDate built from nothing.
        if (StringUtils4.isEmpty(date)) return null;
        // Parses with "yyyy-MM-dd", the pattern setPreferredCheckin writes with; if either side's
        // pattern changed, stored dates would no longer parse back to the same day.
        return new SearchDate(date, "yyyy-MM-dd", "dd-MMM-yyyy");
    }

    /**
     * Returns the persisted preferred checkout date, or null if none is stored.
     */
    public static SearchDate getPreferredCheckout() {
        String date = PreferenceStore.getInstance().getString("preferred_checkout");
        // Same rule as the check-in getter: an empty entry gives null, anything else is parsed
        // with the writer's "yyyy-MM-dd" pattern.
        if (StringUtils4.isEmpty(date)) return null;
        return new SearchDate(date, "yyyy-MM-dd", "dd-MMM-yyyy");
    }

    /**
     * Saves the preferred checkin date; null removes it.
     */
    public static void setPreferredCheckin(SearchDate preferredCheckin) {
        if (preferredCheckin == null) {
            PreferenceStore.getInstance().remove("preferred_checkin");
            return;
        }
        // Only the date text in "yyyy-MM-dd" is persisted; the SearchDate returned later is
        // rebuilt from that text alone.
        PreferenceStore.getInstance().put("preferred_checkin", preferredCheckin.getDate("yyyy-MM-dd"));
    }

    /**
     * Saves the preferred checkout date; null removes it.
     */
    public static void setPreferredCheckout(SearchDate preferredCheckout) {
        if (preferredCheckout == null) {
            PreferenceStore.getInstance().remove("preferred_checkout");
            return;
        }
        PreferenceStore.getInstance().put("preferred_checkout", preferredCheckout.getDate("yyyy-MM-dd"));
    }

    /**
     * Returns the persisted room config, or null if none is stored.
     */
    public static RoomsConfig getPreferredRoomConfig() {
        String roomsConfig = PreferenceStore.getInstance().getString("preferred_room_config");
        if (StringUtils4.isEmpty(roomsConfig)) return null;
        // RoomsConfig.get parses the text produced by getInApiFormat in setPreferredRoomConfig, so
        // both methods must keep agreeing on that format.
        return RoomsConfig.get(roomsConfig);
    }

    /**
     * Saves the room config; null removes it.
     */
    public static void setPreferredRoomConfig(RoomsConfig preferredRoomConfig) {
        if (preferredRoomConfig == null) {
            PreferenceStore.getInstance().remove("preferred_room_config");
            return;
        }
        // Stores the API-format text rather than JSON, which is what getPreferredRoomConfig hands
        // to RoomsConfig.get.
        PreferenceStore.getInstance().put("preferred_room_config", preferredRoomConfig.getInApiFormat());
    }

    public static boolean isYoNotificationPending() {
        return PreferenceStore.getInstance().getBoolean("yo_notification_pending", false);
    }

    // 1 for a corporate user in corporate mode, 2 in relationship mode, else 0
    public static int getUserType() {
        // The corporate test runs first, so a corporate user in corporate mode who is also in
        // relationship mode gets 1, not 2; a corporate user outside corporate mode falls through
        // to the relationship check and may get 2 or 0.
        if (UserSession.getInstance().isCorporateMode()
                && UserSession.getInstance().isCorporateUser()) {
            return 1;
        }
        if (UserSession.getInstance().isRelationshipMode()) return 2;
        return 0;
    }

    public static void setYoNotificationPending(boolean pending) {
        PreferenceStore.getInstance().put("yo_notification_pending", pending);
    }

    public static String getGcmRegId() {
        return PreferenceStore.getInstance().getString("GCM_REG_ID");
    }

    public static void setGcmRegId(String gcmRegId) {
        PreferenceStore.getInstance().put("GCM_REG_ID", gcmRegId);
    }

    /**
     * Flag next to the token key: it is written independently of the token, so setting a new token
     * does not reset it.
     */
    public static boolean isGcmTokenSavedToServer() {
        return PreferenceStore.getInstance().getFlag("gcm_token_saved_to_server");
    }

    public static void setGcmTokenSavedToServer(boolean status) {
        PreferenceStore.getInstance().put("gcm_token_saved_to_server", status);
    }

    public static String getPendingDeepLink() {
        return PreferenceStore.getInstance().getString("pending_deep_link");
    }

    public static void setPendingDeepLink(String deepLink) {
        PreferenceStore.getInstance().put("pending_deep_link", deepLink);
    }

    /**
     * Goes through removePref, so the key is deleted rather than overwritten with an empty value.
     */
    public static void clearPendingDeepLink() {
        removePref("pending_deep_link");
    }

    public static void setContactSyncPermissionGiven(int flag) {
        // The int is saved as its decimal text, so 1 becomes "1"; getContactSyncPermissionGiven
        // turns that text back into a Boolean with StringUtils4.parseBoolean, so which ints read
        // as true depends on that parser.
        PreferenceStore.getInstance().put("contact_sync_permission_given", String.valueOf(flag));
    }

    public static Boolean getContactSyncPermissionGiven() {
        String contactSyncPermissionGiven = PreferenceStore.getInstance().getString("contact_sync_permission_given");
        // Three-way result: null when nothing is stored, since TextUtils.isEmpty covers both a
        // missing and an empty value, otherwise the parsed Boolean.
        return !TextUtils.isEmpty(contactSyncPermissionGiven)
                ? Boolean.valueOf(StringUtils4.parseBoolean(contactSyncPermissionGiven))
                : null;
    }

    public static void setExitingOyoContactsLookups(HashSet<String> exitingOyoContactsLookups) {
        // A null or empty set is stored as null rather than as an empty JSON array, so
        // getExitingOyoContactsLookups returns null for it instead of an empty set; a non-empty
        // set is stored as JSON text.
        if (AppUtils2.isNullOrEmptyCollection(exitingOyoContactsLookups)) {
            PreferenceStore.getInstance().put("exiting_oyo_contacts_lookups", null);
        } else {
            PreferenceStore.getInstance().put(
                    "exiting_oyo_contacts_lookups",
                    ConfigCopier.toJsonString(exitingOyoContactsLookups));
        }
    }

    public static HashSet<String> getExitingOyoContactsLookups() {
        String hashSet = PreferenceStore.getInstance().getString("exiting_oyo_contacts_lookups");
        // The TypeToken fixes the element type as String when the JSON array is read back; empty
        // stored text gives null instead of a parse attempt.
        return !TextUtils.isEmpty(hashSet)
                ? ConfigCopier.fromJsonWithType(hashSet, new TypeToken<HashSet<String>>() {
                })
                : null;
    }

    /**
     * Milliseconds kept with put and read with getLong; the update-time key below is separate, so
     * the two are set independently.
     */
    public static void setLastContactSyncTime(long millis) {
        PreferenceStore.getInstance().put("last_contact_sync_time", millis);
    }

    public static long getLastContactSyncTime() {
        return PreferenceStore.getInstance().getLong("last_contact_sync_time");
    }

    public static void setLastContactUpdateTime(long millis) {
        PreferenceStore.getInstance().put("last_contact_update_time", millis);
    }

    public static long getLastContactUpdateTime() {
        return PreferenceStore.getInstance().getLong("last_contact_update_time");
    }

    /**
     * A separate key from "pending_deep_link"; clearPendingDeepLink does not touch this one.
     */
    public static void setLaunchDeepLink(String deepLink) {
        PreferenceStore.getInstance().put("launch_deep_link", deepLink);
    }

    public static String getLaunchDeepLink() {
        return PreferenceStore.getInstance().getString("launch_deep_link");
    }

    public static boolean isLearningViewed() {
        return PreferenceStore.getInstance().getBoolean("learning_view_status", false);
    }

    public static void setLearningViewStatus(boolean isLearningViewed) {
        PreferenceStore.getInstance().put("learning_view_status", isLearningViewed);
    }

    public static boolean isQuickfilterViewed() {
        return PreferenceStore.getInstance().getBoolean("quickfilter_view_status", false);
    }

    public static void setQuickfilterViewed(boolean isQuickfilterViewed) {
        PreferenceStore.getInstance().put("quickfilter_view_status", isQuickfilterViewed);
    }

    public static void setFeedbackLastShown(String type, long timeInMillis) {
        // Keeps a single "type:millis" entry, so saving for one type overwrites the time saved for
        // any other; type "rating" at 5000 stores "rating:5000".
        PreferenceStore.getInstance().put("feedback_last_shown", type + ":" + timeInMillis);
    }

    /**
     * Returns -1 unless the entry splits into exactly two parts and the first equals type ignoring
     * case: "rating:5000" asked for "RATING" gives 5000, asked for "app" gives -1, and a type that
     * itself contains ":" splits into three parts and so always reads back -1.
     */
    public static long getFeedbackLastShown(String type) {
        String data = PreferenceStore.getInstance().getString("feedback_last_shown");
        // A missing entry skips the split, leaving the result at -1.
        String[] arrStr = data != null ? data.split(":") : null;
        long lastShown = -1;

        if (arrStr != null && arrStr.length == 2) {
            String strType = arrStr[0];
            String strTime = arrStr[1];
            if (strType.equalsIgnoreCase(type)) {
                try {
                    // A non-numeric time part is reported through DebugLogger2 and leaves the
                    // result at -1 rather than throwing to the caller.
                    lastShown = Long.parseLong(strTime);
                } catch (Exception e) {
                    DebugLogger2.reportThrowable(e);
                }

            }
        }

        return lastShown;
    }

    /**
     * A single last query under its own key, distinct from the list kept in the recent-searches
     * store below.
     */
    public static String getRecentSearch() {
        return PreferenceStore.getInstance().getString("recent_search");
    }

    public static void setRecentSearch(String query) {
        PreferenceStore.getInstance().put("recent_search", query);
    }

    public static String getUserRecentSearchesList() {
        // Reads from the store named "consumerRecentSearchesPrefs", the same one setRecentSearches
        // and clearRecentSearches use; the list is passed through as one string and not parsed
        // here.
        return PreferenceStore.forName("consumerRecentSearchesPrefs").getString("user_recent_searches_list");
    }

    public static void setRecentSearches(String value) {
        PreferenceStore.forName("consumerRecentSearchesPrefs").put("user_recent_searches_list", value);
    }

    public static void clearRecentSearches() {
        PreferenceStore.forName("consumerRecentSearchesPrefs").remove("user_recent_searches_list");
    }

    public static boolean isFirstUserSession() {
        return PreferenceStore.getInstance().getFlag("is_first_user_session");
    }

    public static void setFirstUserSession(boolean isFirstUserSession) {
        PreferenceStore.getInstance().put("is_first_user_session", isFirstUserSession);
    }

    public static void setHasPrivacyPermissionGiven() {
        PreferenceStore.getInstance().put("has_privacy_permission_given", Boolean.TRUE);
    }

    public static boolean hasPrivacyPermissionGiven() {
        // Reads false, via the explicit default, until setHasPrivacyPermissionGiven writes true;
        // there is no setter for false.
        return PreferenceStore.getInstance().getBoolean("has_privacy_permission_given", false);
    }

    public static void setDialogLastVisible(long dialogLastVisible) {
        PreferenceStore.getInstance().put("DIALOG_LAST_VISIBLE", dialogLastVisible);
    }

    public static long getDialogLastVisible() {
        return PreferenceStore.getInstance().getLong("DIALOG_LAST_VISIBLE");
    }

    public static void setDeveloper(boolean value) {
        PreferenceStore.getInstance().put("is_developer", value);
    }

    public static boolean isDeveloper() {
        return PreferenceStore.getInstance().getFlag("is_developer");
    }

    public static String getRecoTriggerEventId() {
        String recoId = PreferenceStore.getInstance().getString("reco_trigger_event_id");
        // An entry StringUtils4.isEmpty reports as empty comes back as "" instead of the raw
        // stored value, so callers get a string to concatenate or compare.
        return StringUtils4.isEmpty(recoId) ? "" : recoId;
    }

    public static void setRecoTriggerEventId(String recoId) {
        PreferenceStore.getInstance().put("reco_trigger_event_id", recoId);
    }

    public static boolean isBookingDeleteAnimationShowed() {
        return PreferenceStore.getInstance().getFlag("booking_delete_animation_showed");
    }

    public static void setBookingDeleteAnimationShowed(boolean bookingDeleteAnimationShowed) {
        PreferenceStore.getInstance().put("booking_delete_animation_showed", bookingDeleteAnimationShowed);
    }

    public static void setTypeFormSuccess(boolean isTypeFormSuccess) {
        PreferenceStore.getInstance().put("type_form_success", isTypeFormSuccess);
    }

    public static boolean isTypeFormSuccess() {
        return PreferenceStore.getInstance().getFlag("type_form_success");
    }

    public static void setTypeFormExpiry(String typeFormExpiry) {
        PreferenceStore.getInstance().put("type_form_expiry", typeFormExpiry);
    }

    public static String getTypeFormExpiry() {
        return PreferenceStore.getInstance().getString("type_form_expiry");
    }

    public static String getUserCreatedTime() {
        return PreferenceStore.getInstance().getString("user_created_time");
    }

    public static void setUserCreatedTime(String date) {
        PreferenceStore.getInstance().put("user_created_time", date);
    }

    public static void setLazyAppInitLastUpdate(long lazyAppInitLastUpdate) {
        PreferenceStore.getInstance().put("lazy_app_init_last_update", lazyAppInitLastUpdate);
    }

    public static long getLazyAppInitLastUpdate() {
        return PreferenceStore.getInstance().getLong("lazy_app_init_last_update");
    }

    public static void setShowMenuIndicator(boolean showMenuIndicator) {
        PreferenceStore.getInstance().put("show_menu_indicator", showMenuIndicator);
    }

    public static void setSignUpReferralActive(boolean active) {
        PreferenceStore.getInstance().put("sign_up_referral_active", active);
    }

    /** True while the sign-up with a referral that this install went through is still active. */
    public static boolean isSignUpReferralActive() {
        return PreferenceStore.getInstance().getBoolean("sign_up_referral_active", false);
    }

    public static void setSignUpReferralPendingImpressions(int impressions) {
        PreferenceStore.getInstance().put("sign_up_referral_pending_impressions", impressions);
    }


    public static void setFilterToolTip(HashSet<String> filterToolTip) {
        // Same storage rule as the contacts-lookup set: null or empty is stored as null, and a
        // non-empty set is written as JSON through ConfigCopier.toJson.
        if (AppUtils2.isNullOrEmptyCollection(filterToolTip)) {
            PreferenceStore.getInstance().put("filter_tool_tip", null);
        } else {
            PreferenceStore.getInstance().put("filter_tool_tip", ConfigCopier.toJson(filterToolTip));
        }
    }

    public static HashSet<String> getFilterToolTip() {
        String hashSet = PreferenceStore.getInstance().getString("filter_tool_tip");
        // Parsed against the raw HashSet class rather than a TypeToken, unlike
        // getExitingOyoContactsLookups; empty stored text gives null.
        return !TextUtils.isEmpty(hashSet)
                ? ConfigCopier.fromJson(hashSet, HashSet.class)
                : null;
    }

    public static boolean isReviewedAppOnStore() {
        return PreferenceStore.getInstance().getFlag("reviewed_app_on_store");
    }

    public static void setReviewedAppOnStore(boolean isReviewedAppOnStore) {
        PreferenceStore.getInstance().put("reviewed_app_on_store", isReviewedAppOnStore);
    }

    public static void setUpdateTsBottomNavData(long lastUpdatedTime) {
        PreferenceStore.getInstance().put("update_ts_bottom_nav_data", lastUpdatedTime);
    }

    public static long getUpdateTsBottomNavData() {
        return PreferenceStore.getInstance().getLong("update_ts_bottom_nav_data");
    }

    public static void setInstallUtmSource(String utmSource) {
        PreferenceStore.getInstance().store("install_utm_source", utmSource);
    }

    public static void setInstallUtmReferrer(String utmSource) {
        PreferenceStore.getInstance().store("install_utm_referrer", utmSource);
    }

    /**
     * installReferrer must be non-null, since toString is called on it; the whole object is kept
     * as JSON text, and the UTM getters below pick single fields out of it later.
     */
    public static void setInstallReferrer(JSONObject installReferrer) {
        PreferenceStore.getInstance().put("install_referrer", installReferrer.toString());
    }

    public static String getInstallUtmSource() {
        // A non-empty cached install_utm_source is returned at once; only otherwise is the stored
        // install referrer parsed for its "utm_source" field.
        String utmSourceStr = PreferenceStore.getInstance().getString("install_utm_source");
        if (!TextUtils.isEmpty(utmSourceStr)) {
            return utmSourceStr;
        }
        String installReferrerStr = getInstallReferrer();
        JSONObject installReferrerObj = null;
        if (!TextUtils.isEmpty(installReferrerStr)) {
            installReferrerObj = ConfigCopier.parseJsonObject(installReferrerStr);
        }
        // Nothing is written back unless the referrer text parsed into a JSONObject.
        if (installReferrerObj != null) {
            try {
                if (installReferrerObj.has("utm_source")) {
                    utmSourceStr = installReferrerObj.get("utm_source").toString();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The result is cached even when the referrer lacked "utm_source"; the value written
            // is then the empty one read at the start, so the next call parses the referrer again.
            // With a referrer of {"utm_source":"ads"}, "ads" is cached and later calls return it
            // from the early exit.
            setInstallUtmSource(utmSourceStr);
        }
        return utmSourceStr;
    }

    public static String getInstallUtmReferrer() {
        // Same flow as getInstallUtmSource, but it reads the "referrer" field and caches it under
        // install_utm_referrer.
        String utmReferrerStr = PreferenceStore.getInstance().getString("install_utm_referrer");
        if (!TextUtils.isEmpty(utmReferrerStr)) {
            return utmReferrerStr;
        }
        String installReferrerStr = getInstallReferrer();
        JSONObject installReferrerObj = null;
        if (!TextUtils.isEmpty(installReferrerStr)) {
            installReferrerObj = ConfigCopier.parseJsonObject(installReferrerStr);
        }
        if (installReferrerObj != null) {
            try {
                if (installReferrerObj.has("referrer")) {
                    utmReferrerStr = installReferrerObj.get("referrer").toString();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Written back under the same rule as the source: whenever the referrer parsed, even
            // if the field was absent.
            setInstallUtmReferrer(utmReferrerStr);
        }
        return utmReferrerStr;
    }

    public static String getInstallReferrer() {
        return PreferenceStore.getInstance().getString("install_referrer");
    }

    public static String getSafetynetJwsToken() {
        return PreferenceStore.getInstance().getString("safetynet_jws_token");
    }

    public static void setSafetynetJwsToken(String token) {
        PreferenceStore.getInstance().put("safetynet_jws_token", token);
    }

    public static void setLastViewedProperties(String properties) {
        PreferenceStore.getInstance().put("last_viewed_properties", properties);
    }

    public static String getLastViewedProperties() {
        return PreferenceStore.getInstance().getString("last_viewed_properties");
    }

    /**
     * Removes the key outright rather than storing an empty string.
     */
    public static void clearLastViewedProperties() {
        PreferenceStore.getInstance().remove("last_viewed_properties");
    }

    public static void setOnboardingScreenShown(boolean shown) {
        PreferenceStore.getInstance().put("onboarding_screen_shown", shown);
    }

    public static boolean isOnboardingScreenShown() {
        return PreferenceStore.getInstance().getFlag("onboarding_screen_shown");
    }

    public static void setHasDiscoveredCoupleToggle(boolean isDiscovered) {
        PreferenceStore.getInstance().put("has_discovered_couple_toggle", isDiscovered);
    }

    public static boolean hasDiscoveredCoupleToggle() {
        return PreferenceStore.getInstance().getBoolean("has_discovered_couple_toggle", false);
    }

    public static void setHasInteractedWithShortlistIcon(boolean isAnimationShown) {
        PreferenceStore.getInstance().put("has_interacted_with_shortlist_icon", isAnimationShown);
    }

    public static boolean hasInteractedWithShortlistIcon() {
        return PreferenceStore.getInstance().getBoolean("has_interacted_with_shortlist_icon", false);
    }

    public static void setFilterAdapterItemsTag(Set<String> tag) {
        // Puts the Set object itself, not a JSON string; getFilterAdapterItemsTag reads it back
        // with getValue and a cast.
        PreferenceStore.getInstance().put("filter_adapter_items_tag", tag);
    }

    public static Set<String> getFilterAdapterItemsTag() {
        // The cast to Set throws ClassCastException if the entry holds something other than a Set;
        // a Set with non-String elements is returned as is, and the failure shows only where an
        // element is used.
        return (Set<String>) PreferenceStore.getInstance().getValue("filter_adapter_items_tag");
    }

    public static void setRecoHotelIds(List<Integer> hotelIds) {
        // A null list leaves both keys untouched.
        if (hotelIds == null) return;
        // The top id is rewritten only for a non-empty list, so an empty list stores "[]" in
        // reco_hotel_ids but leaves the previous top_reco_id in place.
        if (!hotelIds.isEmpty()) {
            PreferenceStore.getInstance().put("top_reco_id", ConfigCopier.toJson(hotelIds.get(0)));
        }
        // Stored as the list's toString, which is "[12, 34]" for a standard list of 12 and 34;
        // getRecoHotelIds hands that text back unparsed.
        PreferenceStore.getInstance().put("reco_hotel_ids", hotelIds.toString());
    }

    public static String getRecoHotelIds() {
        String recoIds = PreferenceStore.getInstance().getString("reco_hotel_ids");
        return StringUtils4.isEmpty(recoIds) ? "" : recoIds;
    }

    public static String getTopRecoId() {
        // As with the reco event id, an empty entry is returned as "" instead of the raw stored
        // value.
        String recoId = PreferenceStore.getInstance().getString("top_reco_id");
        return StringUtils4.isEmpty(recoId) ? "" : recoId;
    }

    public static void setHasInteractedWithHotelsMissingSnackbar(boolean hasInteractedWithHotelsMissingSnackbar) {
        PreferenceStore.getInstance().put("has_interacted_with_hotels_missing_snackbar", hasInteractedWithHotelsMissingSnackbar);
    }

    public static void setReactAppsData(String data) {
        PreferenceStore.getInstance().put("react_apps_data", data);
    }

    public static String getReactAppsData() {
        return PreferenceStore.getInstance().getString("react_apps_data");
    }

    public static void setDeveloperApiMagicKey(String magicKey) {
        PreferenceStore.getInstance().put("developer_api_magic_key", magicKey);
    }
    public static String getDeveloperApiMagicKey() {
        return PreferenceStore.getInstance().getString("developer_api_magic_key");
    }


    public static String getPrefWebviewSecurityKey() {
        return PreferenceStore.getInstance().getString("pref_webview_security_key");
    }

    public static void setPrefWebviewSecurityKey(String key) {
        PreferenceStore.getInstance().put("pref_webview_security_key", key);
    }

    public static boolean isCorporateShowcaseViewed() {
        return PreferenceStore.getInstance().getBoolean("is_corporate_showcase_viewed", false);
    }

    public static void setCorporateShowcaseViewed(boolean isCorporateShowcaseViewed) {
        PreferenceStore.getInstance().put("is_corporate_showcase_viewed", isCorporateShowcaseViewed);
    }

    public static boolean isRelationshipHeaderClosed() {
        return PreferenceStore.getInstance().getBoolean("relationship_header_closed", false);
    }

    public static void setRelationshipHeaderClosed(boolean isRelationshipHeaderClosed) {
        PreferenceStore.getInstance().put("relationship_header_closed", isRelationshipHeaderClosed);
    }

    /**
     * A separate key from "notification_config_id" further down; each pair of accessors reads and
     * writes only its own.
     */
    public static int getNotiChnlConfigId() {
        return PreferenceStore.getInstance().getInt("noti_chnl_config_id");
    }

    public static void setNotiChnlConfigId(int notiChnlConfigId) {
        PreferenceStore.getInstance().put("noti_chnl_config_id", notiChnlConfigId);
    }

    public static int getBookingActionNotificationId(int bookingId) {
        // The booking id is appended to the key with no separator, so booking 5 reads
        // "booking_action_notification_id5"; each booking keeps its own entry.
        return PreferenceStore.getInstance().getInt("booking_action_notification_id" + bookingId);
    }

    public static void setBookingActionNotificationId(int bookingId, int notificationID) {
        PreferenceStore.getInstance().put("booking_action_notification_id" + bookingId, notificationID);
    }

    public static void setCrmMemberId(String memberId){
        PreferenceStore.getInstance().put("crm_member_id", memberId);
    }

    public static String getCrmMemberId(){
        return PreferenceStore.getInstance().getString("crm_member_id");
    }

    /**
     * Removes both per-booking keys built the same way, the plain one and the "_call" one, so
     * either is gone afterwards whether or not it was set.
     */
    public static void clearBookingActionNotificationIds(int bookingId) {
        removePref("booking_action_notification_id" + bookingId);
        removePref("booking_action_notification_id_call" + bookingId);
    }

    public static String getWizardMembershipId() {
        return PreferenceStore.getInstance().getString("wizard_membership_id");
    }

    public static void setWizardMembershipId(String membershipId) {
        PreferenceStore.getInstance().put("wizard_membership_id", membershipId);
    }

    public static String getWizardMembershipStartDate() {
        return PreferenceStore.getInstance().getString("wizard_membership_start_date");
    }

    public static void setWizardMembershipStartDate(String membershipStartDate) {
        PreferenceStore.getInstance().put("wizard_membership_start_date", membershipStartDate);
    }

    public static String getWizardMembershipValidity() {
        return PreferenceStore.getInstance().getString("wizard_membership_validity");
    }

    public static void setWizardMembershipValidity(String membershipValidity) {
        PreferenceStore.getInstance().put("wizard_membership_validity", membershipValidity);
    }

    public static int getWizardHotelBookings() {
        return PreferenceStore.getInstance().getInt("wizard_hotel_bookings");
    }

    public static void setWizardHotelBookings(int hotelBookings) {
        PreferenceStore.getInstance().put("wizard_hotel_bookings", hotelBookings);
    }

    /**
     * The double is cast to int, which truncates toward zero: a saved 149.9 reads back as 149 and
     * -2.7 as -2; the stored text keeps the fraction.
     */
    public static int getWizardAmountSaved() {
        // The setter's double is stored as its text.
        return (int) StringUtils4.parseDouble(PreferenceStore.getInstance().getString("wizard_amount_saved"));
    }

    public static void setWizardAmountSaved(double amountSaved) {
        // Stored through put with a double; getWizardAmountSaved reads it back with getString and
        // parses the text.
        PreferenceStore.getInstance().put("wizard_amount_saved", amountSaved);
    }

    public static String getWizardPlanType() {
        return PreferenceStore.getInstance().getString("wizard_plan_type");
    }

    public static void setWizardPlanType(String planType) {
        PreferenceStore.getInstance().put("wizard_plan_type", planType);
    }

    /**
     * The key must stay exactly as written: setWizardIsLiteUpgradable writes the same literal, and
     * already-saved values would be lost if either side changed.
     */
    public static boolean isWizardLiteUpgradable() {
        return PreferenceStore.getInstance().getFlag("wizard_is_lite_upgardable");
    }

    public static void setWizardIsLiteUpgradable(boolean isLiteUpgradable) {
        PreferenceStore.getInstance().put("wizard_is_lite_upgardable", isLiteUpgradable);
    }

    public static int getWizardBaseId() {
        return PreferenceStore.getInstance().getInt("wizard_base_id");
    }

    public static void setWizardBaseId(int wizardBaseId) {
        PreferenceStore.getInstance().put("wizard_base_id", wizardBaseId);
    }

    public static String getWizardSubscriptionStatus() {
        return PreferenceStore.getInstance().getString("wizard_subscription_status");
    }

    public static void setWizardSubscriptionStatus(String subscriptionStatus) {
        PreferenceStore.getInstance().put("wizard_subscription_status", subscriptionStatus);
    }

    public static String getWizardPendingPlan() {
        return PreferenceStore.getInstance().getString("wizard_pending_plan");
    }

    public static void setWizardPendingPlan(String pendingPlan) {
        PreferenceStore.getInstance().put("wizard_pending_plan", pendingPlan);
    }

    public static String getWizardCurrentPlan() {
        return PreferenceStore.getInstance().getString("wizard_current_plan");
    }

    public static void setWizardCurrentPlan(String currentPlan) {
        PreferenceStore.getInstance().put("wizard_current_plan", currentPlan);
    }

    public static String getWizardCurrentTheme() {
        return PreferenceStore.getInstance().getString("wizard_current_theme");
    }

    public static void setWizardCurrentTheme(String currentTheme) {
        PreferenceStore.getInstance().put("wizard_current_theme", currentTheme);
    }

    public static String getWizardDisplayName() {
        return PreferenceStore.getInstance().getString("wizard_display_name");
    }

    public static void setWizardDisplayName(String displayName) {
        PreferenceStore.getInstance().put("wizard_display_name", displayName);
    }

    public static void setWhatsappOptinState(String state) {
        PreferenceStore.getInstance().put("whatsapp_optin_state", state);
    }

    public static String getCardValidationConfig() {
        // Kept in its own named store; the setter below uses the same name, and removePref on the
        // shared instance does not reach it.
        return PreferenceStore.forName("com.lormevan.consumer_consumerCardValidationPrefs").getString("card_validation_config");
    }

    public static void setCardValidationConfig(String configStr) {
        PreferenceStore.forName("com.lormevan.consumer_consumerCardValidationPrefs").put("card_validation_config", configStr);
    }

    public static long getKeyCacheDealTime() {
        return PreferenceStore.getInstance().getLong("key_cache_deal_time");
    }

    public static boolean isUnprocessedBookingCreated() {
        return PreferenceStore.getInstance().getBoolean("unprocessed_booking_created", false);
    }

    public static void setUnprocessedBookingCreated(boolean status) {
        PreferenceStore.getInstance().put("unprocessed_booking_created", status);
    }

    public static void setBranchFirstReferringDeeplinkUsed(boolean status) {
        PreferenceStore.getInstance().put("branch_first_referring_deeplink_used", status);
    }

    public static boolean isBranchFirstReferringDeeplinkUsed() {
        return PreferenceStore.getInstance().getFlag("branch_first_referring_deeplink_used");
    }

    public static void setRewardOffersApiMeta(String msg) {
        PreferenceStore.getInstance().put("reward_offers_api_meta", msg);
    }

    public static String getRewardOffersApiMeta() {
        return PreferenceStore.getInstance().getString("reward_offers_api_meta");
    }

    public static void setRewardTransApiMeta(String msg) {
        PreferenceStore.getInstance().put("reward_trans_api_meta", msg);
    }

    public static String getRewardTransApiMeta() {
        return PreferenceStore.getInstance().getString("reward_trans_api_meta");
    }

    public static void setHomePageClosestBooking(String pair) {
        PreferenceStore.getInstance().put("home_page_closest_booking", pair);
    }

    public static int getRefNudgeDisplayCount() {
        // Count and last display time sit under separate keys, and nothing here updates them
        // together, so callers change each one themselves.
        return PreferenceStore.getInstance().getInt("ref_nudge_display_count");
    }

    public static void setRefNudgeDisplayCount(int count) {
        PreferenceStore.getInstance().put("ref_nudge_display_count", count);
    }

    public static long getRefNudgeLastDisplayTime() {
        return PreferenceStore.getInstance().getLong("ref_nudge_last_display_time");
    }

    public static void setRefNudgeLastDisplayTime(long lastDisplayTime) {
        PreferenceStore.getInstance().put("ref_nudge_last_display_time", lastDisplayTime);
    }

    public static void setCalendarAtSp1Cache(CalendarData calendarData) {
        // The calendar is stored as JSON text through ConfigCopier.toJson, and its time is kept
        // separately by setSp1CachedTime.
        PreferenceStore.getInstance().put("calendar_at_sp1_cache", ConfigCopier.toJson(calendarData));
    }

    public static CalendarData getCalendarAtSp1Cache() {
        String calendarData = PreferenceStore.getInstance().getString("calendar_at_sp1_cache");
        // Empty text gives null; otherwise the JSON is parsed back into CalendarData by the same
        // ConfigCopier that wrote it.
        return StringUtils4.isEmpty(calendarData) ? null : ConfigCopier.fromJson(calendarData, CalendarData.class);
    }

    public static void setSp1CachedTime(long sp1CacheUpdatedTime) {
        PreferenceStore.getInstance().put("sp1_cached_time", sp1CacheUpdatedTime);
    }

    public static long getSp1CachedTime() {
        return PreferenceStore.getInstance().getLong("sp1_cached_time");
    }

    public static void setHomeRecoWidgetVisible(boolean status) {
        // Written through store() and read by isHomeRecoWidgetVisible with getBoolean, which
        // defaults to false when nothing is stored.
        PreferenceStore.getInstance().store("home_reco_widget_visible", status);
    }

    public static boolean isHomeRecoWidgetVisible() {
        return PreferenceStore.getInstance().getBoolean("home_reco_widget_visible", false);
    }


    public static void setCityDetailsStartTime(long value) {
        PreferenceStore.getInstance().put("city_details_start_time", value);
    }

    public static long getCityDetailsStartTime() {
        return PreferenceStore.getInstance().getLong("city_details_start_time");
    }

    public static void setCurrentLocation(LocationData currentLocation) {
        // Serialized to JSON through ConfigCopier and written with store(); getCurrentLocation
        // parses it back into LocationData and returns null for empty text.
        PreferenceStore.getInstance().store("current_location", ConfigCopier.toJson(currentLocation));
    }

    public static LocationData getCurrentLocation() {
        String locStr = PreferenceStore.getInstance().getString("current_location");
        return StringUtils4.isEmpty(locStr) ? null : ConfigCopier.fromJson(locStr, LocationData.class);
    }

    public static SoftcheckInPrefs getSoftCheckInPrefs() {
        String selectedPaymentStr = PreferenceStore.getInstance().getString("soft_check_in_prefs");
        // Parsed with ConfigCopier.fromJson, while the setter writes the object's own toJson
        // output, so both must keep agreeing on the JSON shape.
        return StringUtils4.isEmpty(selectedPaymentStr) ? null : ConfigCopier.fromJson(selectedPaymentStr, SoftcheckInPrefs.class);
    }

    public static void setSoftCheckInPrefs(SoftcheckInPrefs softCheckInPrefs) {
        // A null value removes the key, so the getter returns null afterwards instead of parsing
        // leftover text.
        if (softCheckInPrefs == null) {
            removePref("soft_check_in_prefs");
            return;
        }
        PreferenceStore.getInstance().put("soft_check_in_prefs", softCheckInPrefs.toJson());
    }



    public static void setPaymentInProgress(boolean inProgress) {
        PreferenceStore.getInstance().put("payment_in_progress", inProgress);
    }

    public static void setRelationshipBannerClosed(boolean closed) {
        PreferenceStore.getInstance().put("relationship_banner_closed", closed);
    }

    public static void setShowBadgeOnYo(boolean show) {
        PreferenceStore.getInstance().put("show_badge_on_yo", show);
    }

    public static void setPreferenceFlag(boolean enabled) {
        PreferenceStore.getInstance().put("preference_flag", enabled);
    }

    /**
     * A separate key from "USER_DETAILS"; the two strings are stored and read independently.
     */
    public static void setUserInfo(String userInfo) {
        PreferenceStore.getInstance().put("user_info", userInfo);
    }

    public static boolean isCorporateHelpShown() {
        return PreferenceStore.getInstance().getFlag("corporate_help_shown");
    }

    public static void setCorporateHelpShown(boolean shown) {
        PreferenceStore.getInstance().put("corporate_help_shown", shown);
    }

    public static int getNotificationConfigId() {
        return PreferenceStore.getInstance().getInt("notification_config_id");
    }

    public static void setNotificationConfigId(int configId) {
        PreferenceStore.getInstance().put("notification_config_id", configId);
    }

    // Names the callers use for the methods above.
    // A device not yet given a token has none: "" (the token service compares the new one with it).
    public static String getGcmToken() { String token = getGcmRegId(); return token == null ? "" : token; }
    /**
     * Writes the same key as setGcmRegId, so getGcmToken, getGcmRegisterInput and getGcmRegId all
     * see the new value.
     */
    public static void setGcmToken(String token) { setGcmRegId(token); }
    /**
     * Passes the stored value on unchanged, without the null-to-"" mapping that getGcmToken
     * applies.
     */
    public static String getGcmRegisterInput() { return getGcmRegId(); }
    /**
     * Same precondition as setInstallReferrer: the object must be non-null.
     */
    public static void setInstallReferrerJson(JSONObject installReferrer) { setInstallReferrer(installReferrer); }
}
