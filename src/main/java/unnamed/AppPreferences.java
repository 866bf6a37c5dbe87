/*
 * Static getters and setters that each read or write one key in PreferenceStore, mostly through
 * PreferenceStore.getInstance(). The app version alone lives in the named store
 * "consumerAppPrefs", opened with the context from AppContextHolder, so its getter and setter must
 * use the same name. setTransactionAffiliation and setClientId also stamp the current time under a
 * companion key, which the matching timestamp getters read back.
 */
package unnamed;

public class AppPreferences {

    public static int getAppVersion() {
        // Reads from the named store rather than getInstance(), so it pairs with setAppVersion.
        return PreferenceStore.getNamed("consumerAppPrefs", AppContextHolder.INSTANCE.getContext()).getInt("APP_VERSION");
    }

    public static String getGenericPopupData() {
        return PreferenceStore.getInstance().getString("generic_popup_data");
    }

    public static String getGoogleAdvertisementId() {
        return PreferenceStore.getInstance().getString("google_advertisement_id");
    }

    /**
     * This getter leaves the key in place; only clearPendingSingularDeepLink removes it.
     */
    public static String getPendingSingularDeepLink() {
        return PreferenceStore.getInstance().getString("pending_singular_deep_link");
    }

    public static String getPhoneCountryIso() {
        return PreferenceStore.getInstance().getString("phone_country_iso");
    }

    public static String getSettingsAndroidId() {
        return PreferenceStore.getInstance().getString("settings_android_id");
    }

    public static String getTransactionAffiliation() {
        return PreferenceStore.getInstance().getString("transaction_affiliation");
    }

    /**
     * Holds the System.currentTimeMillis() value written by setTransactionAffiliation, in
     * milliseconds since the epoch.
     */
    public static long getTransactionAffiliationTime() {
        return PreferenceStore.getInstance().getLong("transaction_affiliation_time");
    }

    public static String getUniqueDeviceId() {
        return PreferenceStore.getInstance().getString("unique_device_id");
    }

    public static String getUserLoginMode() {
        return PreferenceStore.getInstance().getString("user_login_mode");
    }

    public static String getUserSelectedCountryIso() {
        return PreferenceStore.getInstance().getString("user_selected_country_iso");
    }

    public static String getUserSelectedMode() {
        return PreferenceStore.getInstance().getString("user_selected_mode");
    }

    /**
     * Removes the key outright rather than storing an empty string.
     */
    public static void clearPendingSingularDeepLink() {
        PreferenceStore.getInstance().remove("pending_singular_deep_link");
    }

    public static void setAppVersion(int appVersion) {
        // Mirrors getAppVersion: same store name, same context source and the same APP_VERSION
        // key.
        PreferenceStore.getNamed("consumerAppPrefs", AppContextHolder.INSTANCE.getContext()).putInt("APP_VERSION", appVersion);
    }

    public static void setGenericPopupData(String genericPopupData) {
        PreferenceStore.getInstance().putString("generic_popup_data", genericPopupData);
    }

    public static void setGoogleAdvertisementId(String googleAdvertisementId) {
        PreferenceStore.getInstance().putString("google_advertisement_id", googleAdvertisementId);
    }

    public static void setPendingSingularDeepLink(String pendingSingularDeepLink) {
        PreferenceStore.getInstance().putString("pending_singular_deep_link", pendingSingularDeepLink);
    }

    public static void setPhoneCountryIso(String phoneCountryIso) {
        PreferenceStore.getInstance().putString("phone_country_iso", phoneCountryIso);
    }

    public static void setTransactionAffiliation(String transactionAffiliation) {
        // The time is written first and the value second, so a reader between the two calls sees a
        // fresh timestamp next to the previous affiliation.
        PreferenceStore.getInstance().putLong("transaction_affiliation_time", System.currentTimeMillis());
        PreferenceStore.getInstance().putString("transaction_affiliation", transactionAffiliation);
    }

    public static void setUniqueDeviceId(String uniqueDeviceId) {
        // Writes with putStringCommit, as setSettingsAndroidId does, while the other string
        // setters here use putString.
        PreferenceStore.getInstance().putStringCommit("unique_device_id", uniqueDeviceId);
    }

    public static void setUserLoginMode(String userLoginMode) {
        PreferenceStore.getInstance().putString("user_login_mode", userLoginMode);
    }

    public static void setUserSelectedCountryIso(String userSelectedCountryIso) {
        PreferenceStore.getInstance().putString("user_selected_country_iso", userSelectedCountryIso);
    }

    public static void setUserSelectedMode(String userSelectedMode) {
        PreferenceStore.getInstance().putString("user_selected_mode", userSelectedMode);
    }

    public static void setSettingsAndroidId(String settingsAndroidId) {
        PreferenceStore.getInstance().putStringCommit("settings_android_id", settingsAndroidId);
    }

    public static String getLastPaymentMethodKey() {
        return PreferenceStore.getInstance().getString("last_payment_method_key");
    }

    public static void setLastPaymentMethodKey(String lastPaymentMethodKey) {
        PreferenceStore.getInstance().putString("last_payment_method_key", lastPaymentMethodKey);
    }

    /**
     * No setter for this key exists in this class.
     */
    public static String getLastAutoConnectedBookingNo() {
        return PreferenceStore.getInstance().getString("last_auto_connected_booking_no");
    }

    public static String getClientId() {
        return PreferenceStore.getInstance().getString("client_id");
    }

    /**
     * Written only by setClientId, so it holds the time of the last client id write.
     */
    public static long getClientIdTimestamp() {
        return PreferenceStore.getInstance().getLong("client_id_timestamp");
    }

    public static void setClientId(String clientId) {
        // Same order as setTransactionAffiliation: the timestamp goes under client_id_timestamp
        // first, then the id itself.
        PreferenceStore.getInstance().putLong("client_id_timestamp", System.currentTimeMillis());
        PreferenceStore.getInstance().putString("client_id", clientId);
    }

    public static void setInstallReferrer(String installReferrer) {
        // Stored under install_referrer_string, a key that has no getter here.
        PreferenceStore.getInstance().putString("install_referrer_string", installReferrer);
    }
}
