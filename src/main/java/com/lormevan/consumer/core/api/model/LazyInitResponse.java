/*
 * Gson-mapped app configuration plus helpers that read it with defaults and track how often each
 * popup campaign has been shown. Popup view counts persist in AppPreferences as a JSON list of
 * PopupPrefData entries. getNextPopUp reads that list to pick the first popup for a screen that is
 * still under its frequency cap, and saveIncreasedValueForPopup rewrites the list, keeping only
 * entries for the current popups. Preference writes are handed to BackgroundExecutor rather than
 * done inline. Payment methods and WhatsApp consent are updated in memory through their own
 * methods.
 */
package com.lormevan.consumer.core.api.model;

import android.text.TextUtils;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppPreferences;
import unnamed.BackgroundExecutor;
import unnamed.ConfigCopier;
import com.google.gson.annotations.SerializedName;

/**
 * Holds the app config delivered at lazy init, mapped from JSON by the SerializedName names.
 */
public class LazyInitResponse extends BaseModel {
    @SerializedName("features")
    public AppFeatures appFeatures;

    @SerializedName("new_sign_up_amount")
    public int newSignUpAmount;

    @SerializedName("maps_config")
    public MapsConfig mapsConfig;

    @SerializedName("voice_icon_code")
    public int voiceIconCode;

    @SerializedName("user_payment_methods")
    public List<UserPaymentMethod> userPaymentMethods;

    @SerializedName("cancellation_text_value")
    private String cancellationTextValue;

    @SerializedName("customer_care_number")
    public String customerCareNumber;

    @SerializedName("can_share_login_details")
    public boolean canShareLoginDetails;

    @SerializedName("search_text")
    public String personalisedSearchText;

    @SerializedName("on_boarding_flow")
    public ArrayList<LoginScreenData> onBoardingData;

    @SerializedName("local_notifications")
    private LocalNotificationsData localNotifications;

    @SerializedName("corporate_enabled")
    public boolean isCorporateEnabled;

    @SerializedName("show_qr_code")
    public boolean showQrScan;

    @SerializedName("disable_micro_service")
    public boolean disableMicroService;

    @SerializedName("popup_campaigns")
    public List<GenericPopup> popups;

    @SerializedName("preferred_countries")
    private ArrayList<Country> preferredCountries;

    @SerializedName("whats_app_info")
    public ConsentModel optinConsent;

    @SerializedName("payment_referral_payout_money")
    private int walletReferralViewEligibility;

    @SerializedName("loc_tracking_via_pull_enabled")
    private boolean isLocTrackingViaPullEnabled;

    @SerializedName("sticky_booking_notification")
    public boolean stickyBookingActionNotification;

    @SerializedName("is_whats_app_opted")
    public boolean whatsAppConsent;

    @SerializedName("should_auto_optin_whats_app")
    public boolean shouldAutoOptin;

    @SerializedName("should_hide_whatsapp")
    public boolean shouldHideWhatsApp;

    @SerializedName("saved_location_expiry")
    private long savedLocationExpiry;

    @SerializedName("wallets_name")
    private String walletsName;

    @SerializedName("guest_login_one_liner_icon")
    private int guestLoginOneLinerIcon;

    @SerializedName("guest_login_one_liner_text")
    private String guestLoginOneLinerText;

    @SerializedName("max_room_allowed_for_booking")
    public int maxRoomCount;

    @SerializedName("max_searchable_days")
    public int maxSearchableDays;

    @SerializedName("max_searchable_days_from_today")
    public int maxSearchableDaysFromToday;

    @SerializedName("user_mode_last_updated_timestamp")
    public UserUpdateTimeStamp userUpdateTimeStamp;

    @SerializedName("max_last_viewed_properties")
    public int maxLastViewedProperties;

    @SerializedName("next_flexible_update_timestamp")
    public long nextFlexibleUpdateTimestamp = 0;

    @SerializedName("anonymous_user")
    public AnonymousUser anonymousUser;

    @SerializedName("app_download_url")
    private String appDownloadUrl;

    /**
     * Has no SerializedName, so Gson maps forceUpgrade, and recommendedUpgrade below, by their
     * Java field names.
     */
    public boolean forceUpgrade;

    public boolean recommendedUpgrade;

    /**
     * The initializer runs in the implicit no-arg constructor that Gson uses, so this stays true
     * when the key is absent from the JSON.
     */
    @SerializedName("referral_campaign_active")
    public boolean referralCampaignActive = true;

    @SerializedName("should_show_user_cancellation")
    private boolean shouldShowUserCancellation;

    @SerializedName("should_hide_id")
    private boolean shouldHideID;

    @SerializedName("should_hide_city")
    private boolean shouldHideCity;

    @SerializedName("should_hide_email")
    private boolean shouldHideEmail;

    @SerializedName("should_show_personalize_switch")
    private boolean shouldShowPersonalizeSwitch;

    @SerializedName("personalize_text")
    private String personalizeSettingsHeader;

    /**
     * Falls back to DEFAULT_DAY_SHIFT_TIME, which is 6, when the key is absent; static constants
     * are set before any instance field, so this forward reference is valid.
     */
    @SerializedName("default_day_change_hour")
    public int defaultDayChangeHour = DEFAULT_DAY_SHIFT_TIME;

    /**
     * Falls back to 300 seconds (5 * 60) when search_cache_retain_time is missing.
     */
    @SerializedName("search_cache_retain_time")
    public int sp1CacheInterval = DEFAULT_SP1_CACHE_TIME_IN_SECONDS;

    public static final int DEFAULT_SP1_CACHE_TIME_IN_SECONDS = 5 * 60;
    public static final int DEFAULT_DAY_SHIFT_TIME = 6;

    /**
     * False when the features block is missing.
     */
    public boolean shouldShowHotelCoupons() {
        return appFeatures != null && appFeatures.showHotelCoupons;
    }

    /**
     * Unlike the other feature checks, this defaults to true when the features block is missing.
     */
    public boolean shouldShowRPD() {
        return appFeatures == null || appFeatures.shouldShowRPD;
    }

    public boolean isCallUsFeatureEnabled() {
        return appFeatures != null && appFeatures.isCallUsEnabled;
    }

    public boolean isChatFeatureEnabled() {
        return appFeatures != null && appFeatures.isChatEnabled;
    }

    public String getCancellationTextValue() {
        return cancellationTextValue;
    }

    /**
     * Linear scan that returns the first method whose id matches, or null when the list is absent
     * or nothing matches.
     */
    public UserPaymentMethod getAccountByUpmId(long id) {
        if (this.userPaymentMethods == null) {
            return null;
        }
        for (UserPaymentMethod upm : userPaymentMethods) {
            if (upm.id == id) {
                return upm;
            }
        }
        return null;
    }

    public LocalNotificationsData getLocalNotificationsData() {
        return localNotifications;
    }

    /**
     * Rebuilds the saved count list from the current popups and bumps popupId's count by one.
     * Example: saved [{3,1},{9,2}], popups 3 and 5, popupId 3 gives [{3,2},{5,0}]; entry 9 is
     * dropped because no current popup has that id. An id that is not among the popups changes no
     * count but still prunes the list. With no popups, an empty list is saved.
     */
    public void saveIncreasedValueForPopup(int popupId) {
        List<PopupPrefData> popupPrefData = getSavedPopupPrefData();
        List<PopupPrefData> newPrefData = new ArrayList<>();
        if (!CollectionUtils.isEmpty(popups)) {
            for (GenericPopup genericPopup : popups) {
                PopupPrefData data = getPopupData(popupPrefData, genericPopup.id);
                // getPopupData returns the saved object itself, so this increments the same entry
                // that is then added to newPrefData.
                if (data.id == popupId) {
                    data.freq++;
                }
                newPrefData.add(data);
            }
        }
        saveGenericPopupDataToPreferences(ConfigCopier.toJson(newPrefData));
    }

    /**
     * First find data for the [popupId] in [popupPrefData]. If data exists return that, otherwise
     * return a new [PopupPrefData] with popup Id set as [popupId] and freq as 0
     */
    private PopupPrefData getPopupData(List<PopupPrefData> popupPrefData, int popupId) {
        // A null or empty list falls through to a fresh entry with freq 0.
        if (!CollectionUtils.isEmpty(popupPrefData)) {
            for (PopupPrefData prefData : popupPrefData) {
                if (prefData.id == popupId) {
                    return prefData;
                }
            }
        }
        return new PopupPrefData(popupId);
    }

    public MapsConfig getMapsConfig() {
        return mapsConfig;
    }

    /**
     * One persisted record: id matches GenericPopup.id, and freq counts how many times that popup
     * has been recorded as shown.
     */
    public static class PopupPrefData extends BaseModel {
        public int id;
        public int freq;

        private PopupPrefData(int popupId) {
            this.id = popupId;
        }

        private PopupPrefData() {
        }
    }

    /**
     * Never returns null: an empty preference and a null parse result both yield an empty list.
     */
    private List<PopupPrefData> getSavedPopupPrefData() {
        List<PopupPrefData> popupPrefData = null;
        if (!TextUtils.isEmpty(AppPreferences.getGenericPopupData())) {
            popupPrefData = ConfigCopier.fromJsonToList(AppPreferences.getGenericPopupData(), PopupPrefData.class);
        }
        if (popupPrefData == null) {
            popupPrefData = new ArrayList<>();
        }
        return popupPrefData;
    }

    private void saveGenericPopupDataToPreferences(final String data) {
        // The preference write runs on BackgroundExecutor, not on the calling thread.
        BackgroundExecutor.getInstance().execute(() -> AppPreferences.setGenericPopupData(data));
    }

    /**
     * Get next valid [GenericPopup] for [screenName]
     */
    public GenericPopup getNextPopUp(String screenName) {
        // With no popups, the saved counts are cleared by storing an empty string, which
        // getSavedPopupPrefData reads back as an empty list.
        if (CollectionUtils.isEmpty(popups)) {
            saveGenericPopupDataToPreferences("");
            return null;
        }
        List<PopupPrefData> popupPrefData = getSavedPopupPrefData();
        for (GenericPopup popup : popups) {
            // Popups are tried in list order and the first match wins. A popup with no saved entry
            // counts as freq 0, so a popup with frequency 2 is returned until two increments have
            // been saved; a popup with frequency 0 is never returned.
            if (popup.isForScreen(screenName) && (getPopupData(popupPrefData, popup.id).freq < popup.metaData.frequency)) {
                return popup;
            }
        }
        return null;
    }

    public boolean getAuotoOptInStatus() {
        return shouldAutoOptin;
    }

    public ArrayList<Country> getPreferredCountries() {
        return preferredCountries;
    }

    public boolean canShareLoginDetails() {
        return canShareLoginDetails;
    }

    /**
     * Upserts by provider: the first method with an equal provider is replaced at its index, and
     * otherwise upm is appended. A null list becomes a new list that holds only upm.
     */
    public void updateUserPaymentMethod(UserPaymentMethod upm) {
        if (userPaymentMethods == null) {
            userPaymentMethods = new ArrayList<>();
            userPaymentMethods.add(upm);
            return;
        }
        boolean addedOrUpdated = false;
        int index = 0;
        for (UserPaymentMethod method : userPaymentMethods) {
            if (method.provider.equals(upm.provider)) {
                // set does not change the list's size, and the break leaves the for-each right
                // after, so the iteration is not disturbed.
                userPaymentMethods.set(index, upm);
                addedOrUpdated = true;
                break;
            }
            index++;
        }
        if (!addedOrUpdated) {
            userPaymentMethods.add(upm);
        }
    }

    public int getWalletReferralViewEligibility() {
        return walletReferralViewEligibility;
    }

    public int getVoiceIconCode() {
        return voiceIconCode;
    }

    public String getWalletsName() {
        return walletsName;
    }

    public boolean isLocTrackingViaPullEnabled() {
        return isLocTrackingViaPullEnabled;
    }

    /**
     * Parses a JSON string into a new instance through ConfigCopier.
     */
    public static LazyInitResponse newInstance(String data) {
        return ConfigCopier.fromJson(data, LazyInitResponse.class);
    }

    public long getSavedLocationExpiry() {
        return savedLocationExpiry;
    }

    public int getGuestLoginOneLinerIcon() {
        return guestLoginOneLinerIcon;
    }

    /**
     * Returns an empty string instead of null when the text is missing.
     */
    public String getGuestLoginOneLinerText() {
        return guestLoginOneLinerText == null ? "" : guestLoginOneLinerText;
    }

    /**
     * Return Consent Model {@link ConsentModel} .Internally adds hideWhatsApp and its value from
     * the request response.
     */
    public ConsentModel getWhatsAppConsent() {
        // Creates the consent model on first use. On every call it overwrites the model's status
        // and hide flag from the top-level whatsAppConsent and shouldHideWhatsApp booleans, so the
        // returned model always reflects those two values.
        if (optinConsent == null) {
            optinConsent = new ConsentModel();
        }
        optinConsent.setConsentStatus(whatsAppConsent);
        optinConsent.setHideWhatsApp(shouldHideWhatsApp);
        return optinConsent;
    }

    /**
     * Use it to set the consent status in the ConsentModel object
     */
    public void setWhatsAppConsent(boolean whatsApp) {
        // Updates the boolean as well as any existing model, so a later getWhatsAppConsent, which
        // copies the boolean back in, returns the same status.
        if (optinConsent != null) {
            optinConsent.setConsentStatus(whatsApp);
        }
        whatsAppConsent = whatsApp;
    }

    public boolean shouldShowUserCancellation() {
        return shouldShowUserCancellation;
    }

    public boolean shouldHideCity() {
        return shouldHideCity;
    }

    public boolean shouldHideEmail() {
        return shouldHideEmail;
    }

    public boolean shouldHideID() {
        return shouldHideID;
    }

    public String getPersonalizeSettingsHeader() {
        return personalizeSettingsHeader;
    }

    public boolean shouldShowPersonalizeSwitchSettings() {
        return shouldShowPersonalizeSwitch;
    }

    public int getDefaultDayChangeHour() {
        return defaultDayChangeHour;
    }

    public String getAppDownloadUrl() {
        return appDownloadUrl;
    }
}
