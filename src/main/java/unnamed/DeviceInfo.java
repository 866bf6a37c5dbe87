/*
 * Keeps process-wide static caches of session, user and device values and exposes getters that
 * fill them lazily. The getters for the auth token, user ID, city ID and saved file data compute a
 * value on first use and store it in a static field. They return that stored value until it is
 * cleared or replaced through a setter. The referral and invite responses are plain holders set
 * from outside. The remaining getters pass straight through to the version, locale, device and
 * clock helpers.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import com.lormevan.consumer.AppController;
import com.lormevan.consumer.R;
import com.lormevan.consumer.api.WalletCountryConfig;
import com.lormevan.consumer.api.model.ReferralResponse;
import com.lormevan.consumer.api.model.WalletInfo;
import com.lormevan.consumer.api.model.inviteandearn.InviteAndEarnWidgetsResponse;
import com.lormevan.consumer.managers.SavedFileData;

public class DeviceInfo {

    public static String authToken;

    public static String cachedUserId;

    public static SavedFileData savedFileData;

    public static int cachedCityId;

    public static int lastCityId;

    public static int currentIndex;

    /** Food items the guest may still add to the order; FoodQuantityButton counts it down and up. */
    public static int remainingQuantity;
    /**
     * Returns UserPrefs' version code when it is positive. Otherwise it caches AppVersionHelper's
     * version code in cachedCityId, asking again on every call while the cached value stays zero
     * or below.
     */
    public static int getCityId() {
        final int versionCode = UserPrefs.getVersionCode();
        if (versionCode > 0) {
            return versionCode;
        }

        if (cachedCityId <= 0) {
            cachedCityId = new AppVersionHelper().getVersionCode();
        }
        return cachedCityId;
    }

    public static String getCurrentIndexLabel()
    {
        // Index 0 reads "Default"; any other index is printed as its number, e.g. 3 gives "3".
        switch (currentIndex)
        {
            case 0 : return "Default";
            default: return String.valueOf(currentIndex);
        }
    }


    public static ReferralResponse referralResponse;

    public static InviteAndEarnWidgetsResponse inviteAndEarnResponse;

    /**
     * An empty token is replaced by the current language code and kept, so later calls return that
     * code until setAuthToken stores another value.
     */
    public static String getAuthToken() {
        if (StringUtils4.isEmpty(authToken)) {
            authToken = LocaleUtils.getCurrentLanguageCode();
        }
        return authToken;
    }

    public static InviteAndEarnWidgetsResponse getInviteAndEarnResponse() {
        return inviteAndEarnResponse;
    }

    public static ReferralResponse getReferralResponse() {
        return referralResponse;
    }

    /**
     * Creates the object once. setCachedObject runs only at that creation and only when caching is
     * enabled, so the object is not reloaded until clearSavedFileData drops it and the next call
     * rebuilds it.
     */
    public static SavedFileData getSavedFileData() {
        if (savedFileData == null) {
            savedFileData = new SavedFileData();
            if (CacheSettings.isCachingEnabled()) {
                savedFileData.setCachedObject();
                return savedFileData;
            }
            return savedFileData;
        }
        return savedFileData;
    }

    /**
     * The phone number from UserSession is cached as the user ID and fetched again only while the
     * cached value is empty.
     */
    public static String getUserId() {
        if (TextUtils.isEmpty(cachedUserId)) {
            cachedUserId = UserSession.getInstance().getPhone();
        }
        return cachedUserId;
    }

    /**
     * With no wallet info, both values of the returned config are empty strings; otherwise the
     * wallet name is formatted into the oyo_wallet string.
     */
    public static WalletCountryConfig getWalletCountryConfig() {
        SavedFileData savedFileData = DeviceInfo.getSavedFileData();
        WalletInfo oyoMoneyInfo = savedFileData.getOyoMoneyInfo();
        String currencySymbol = "";
        String walletName = "";
        if (oyoMoneyInfo != null) {
            currencySymbol = oyoMoneyInfo.getCurrencySymbol();
            walletName = ResourceUtils.getFormattedString(R.string.oyo_wallet, oyoMoneyInfo.getWalletName());
        }
        return new WalletCountryConfig(currencySymbol, walletName);
    }


    public static void setAuthToken(String authToken) {
        DeviceInfo.authToken = authToken;
    }

    public static void setInviteAndEarnResponse(InviteAndEarnWidgetsResponse inviteAndEarnResponse) {
        DeviceInfo.inviteAndEarnResponse = inviteAndEarnResponse;
    }

    public static void setReferralResponse(ReferralResponse referralResponse) {
        DeviceInfo.referralResponse = referralResponse;
    }

    public static void clearSavedFileData() {
        savedFileData = null;
    }


    /** The installed app's version code, or 0 when the package can't be read. */
    public static int getVersionCode() {
        AppController app = AppController.getInstance();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    // Names the callers use for the app and locale values the helpers beside this class give.
    public static int getVersion() { return getVersionCode(); }
    public static int getAppVersion() { return getVersionCode(); }
    public static String getCurrentLanguage() { return LocaleUtils.getCurrentLanguageCode(); }
    /** The key the user's chosen country is stored under; the country picker reports its choice with it. */
    public static String getCountryKey() { return "user_selected_country_iso"; }
    public static String getLanguage() { return LocaleUtils.getCurrentLanguageCode(); }
    public static String getAcceptLanguage() { return LocaleUtils.getCurrentLanguageCode(); }
    public static String getCurrentLocale() { return LocaleUtils.getCurrentLanguageCode(); }
    public static String getDeviceLocale() { return LocaleUtils.getCurrentLanguageCode(); }
    public static String getLocaleCode() { return AppUtils.getLocaleCode(true); }
    public static String getDeviceId() { return DeviceIdentifier.getDeviceId(); }
    public static String getDeviceModel() { return AppUtils2.getDeviceModelName(); }

    /** "tablet" on a large screen or larger, else "mobile". */
    public static String getDeviceCategory() {
        // Masking screenLayout keeps only the size bits: an extra-large screen (4) or a large one
        // (3) gives "tablet", while normal (2) and small (1) give "mobile".
        int size = Resources.getSystem().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? "tablet" : "mobile";
    }

    public static long getCurrentTimestamp() { return System.currentTimeMillis(); }
}
