package unnamed;

import android.content.Context;

import com.lormevan.consumer.core.api.model.Country;
import com.lormevan.consumer.core.api.model.GenericPopup;
import com.lormevan.consumer.core.api.model.LazyInitResponse;
import com.lormevan.consumer.core.api.model.LocalNotificationsData;
import com.lormevan.consumer.core.api.model.LoginScreenData;
import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.core.api.model.UserPaymentMethod;

import java.util.List;

/**
 * Holds the app configuration that the lazy app-init request returns. Sources registered here
 * deliver it; until one has, the cache is not initialized.
 */
public final class CacheManager implements ResponseObserver<LazyInitResponse> {
    public static CacheManager instance;

    public Context context;
    public volatile LazyInitResponse lazyInitResponse;

    public static synchronized CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    public void initialize(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Starts the source, which answers this cache once its request completes.
     */
    public void register(ValueObservable<LazyInitResponse> source) {
        source.addListener(this);
    }

    public boolean isInitialized() {
        return lazyInitResponse != null;
    }

    /** Drops the held response, which carries the user's payment methods, so the next session fetches its own. */
    public void clear() {
        lazyInitResponse = null;
    }

    public LazyInitResponse getLazyInitResponse() {
        return lazyInitResponse;
    }

    /**
     * The same value arrives through onResponse, which stores it.
     */
    @Override
    public void onParsed(LazyInitResponse value, long networkTimeMillis) {
    }

    /**
     * A null response keeps the configuration already held.
     */
    @Override
    public void onResponse(LazyInitResponse value) {
        if (value != null) {
            lazyInitResponse = value;
        }
    }

    /**
     * A failed request keeps the configuration already held.
     */
    @Override
    public void onError() {
    }

    // The held configuration's values, read by the screens; without a response each gives its
    // empty value.

    /** Adds the payment method to the held list, or replaces the one of the same provider. */
    public void saveUserPaymentMethod(UserPaymentMethod method) {
        LazyInitResponse response = lazyInitResponse;
        if (response != null && method != null) {
            response.updateUserPaymentMethod(method);
        }
    }

    /** The signed-in user's app features replace the start-up config's, where the user has them. */
    public void cacheUser(User user) {
        LazyInitResponse response = lazyInitResponse;
        if (response != null && user != null && user.appFeatures != null) {
            response.appFeatures = user.appFeatures;
        }
    }

    public UserPaymentMethod getPaymentMethod(long id) {
        LazyInitResponse response = lazyInitResponse;
        return response == null ? null : response.getAccountByUpmId(id);
    }

    public boolean hasPaymentMethods() {
        LazyInitResponse response = lazyInitResponse;
        return response != null && !AppUtils2.isNullOrEmptyCollection(response.userPaymentMethods);
    }

    /** The most rooms one booking may take, or null before the configuration arrives. */
    public Integer getMaxRoomLimit() {
        LazyInitResponse response = lazyInitResponse;
        return response == null ? null : Integer.valueOf(response.maxRoomCount);
    }

    public int getMaxAllowedRooms() {
        LazyInitResponse response = lazyInitResponse;
        return response == null ? 0 : response.maxRoomCount;
    }

    public int getMaxCheckoutDays() {
        LazyInitResponse response = lazyInitResponse;
        return response == null ? 0 : response.maxSearchableDays;
    }

    /** The hour before which a check-in still counts as the previous day. */
    public int getCheckInCutoffHour() {
        LazyInitResponse response = lazyInitResponse;
        return response == null ? LazyInitResponse.DEFAULT_DAY_SHIFT_TIME : response.defaultDayChangeHour;
    }

    public long getMaxLocationAge() {
        LazyInitResponse response = lazyInitResponse;
        return response == null ? 0L : response.getSavedLocationExpiry();
    }

    /** Whether corporate accounts are on for this app, as the init response says. */
    public boolean isCorporateUserEnabled() {
        LazyInitResponse response = lazyInitResponse;
        return response != null && response.isCorporateEnabled;
    }

    /** How long, in seconds, a cached first search page stays fresh. */
    public long getSp1CacheExpiryTime() {
        LazyInitResponse response = lazyInitResponse;
        return response == null ? LazyInitResponse.DEFAULT_SP1_CACHE_TIME_IN_SECONDS : response.sp1CacheInterval;
    }

    public void markPopupShown(int popupId) {
        LazyInitResponse response = lazyInitResponse;
        if (response != null) {
            response.saveIncreasedValueForPopup(popupId);
        }
    }

    public GenericPopup getPopup(String screenName) {
        LazyInitResponse response = lazyInitResponse;
        return response == null ? null : response.getNextPopUp(screenName);
    }

    public boolean isQrScanEnabled() {
        LazyInitResponse response = lazyInitResponse;
        return response != null && response.showQrScan;
    }

    /** The referral section is hidden while no referral campaign is running. */
    public boolean isReferralHidden() {
        LazyInitResponse response = lazyInitResponse;
        return response != null && !response.referralCampaignActive;
    }

    /** Whether the hotel coupon list shows below the coupon input, as the init response says. */
    public boolean isCouponListBelowInput() {
        LazyInitResponse response = lazyInitResponse;
        return response != null && response.shouldShowHotelCoupons();
    }

    public boolean shouldLazyInit() {
        return !isInitialized();
    }

    public int getVoiceSearchEnabled() {
        LazyInitResponse response = lazyInitResponse;
        return response == null ? 0 : response.getVoiceIconCode();
    }

    public String getTitle() {
        LazyInitResponse response = lazyInitResponse;
        return response == null ? null : response.getWalletsName();
    }

    public String getOnelinerText() {
        LazyInitResponse response = lazyInitResponse;
        return response == null ? null : response.getGuestLoginOneLinerText();
    }

    public int getOnelinerIcon() {
        LazyInitResponse response = lazyInitResponse;
        return response == null ? 0 : response.getGuestLoginOneLinerIcon();
    }

    public List<LoginScreenData> getOnBoardingData() {
        LazyInitResponse response = lazyInitResponse;
        return response == null ? null : response.onBoardingData;
    }

    public LocalNotificationsData getLocalNotifications() {
        LazyInitResponse response = lazyInitResponse;
        return response == null ? null : response.getLocalNotificationsData();
    }

    public List<Country> getCountryList() {
        LazyInitResponse response = lazyInitResponse;
        return response == null ? null : response.getPreferredCountries();
    }

    // Names the callers use for the methods above.
    public void savePaymentMethod(UserPaymentMethod method) { saveUserPaymentMethod(method); }
    public void cachePaymentMethod(UserPaymentMethod method) { saveUserPaymentMethod(method); }
    public void cacheUserPaymentMethod(UserPaymentMethod method) { saveUserPaymentMethod(method); }
    public void addUserPaymentMethod(UserPaymentMethod method) { saveUserPaymentMethod(method); }
    public UserPaymentMethod getUserPaymentMethod(long id) { return getPaymentMethod(id); }
    public int getMaxRooms() { return getMaxAllowedRooms(); }
    public int getMicroStayCutoffHour() { return getCheckInCutoffHour(); }
    public List<LoginScreenData> getCachedOnBoardingData() { return getOnBoardingData(); }
    public boolean hasAppliedReferral() { return isReferralHidden(); }
}
