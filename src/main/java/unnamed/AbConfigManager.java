/*
 * Holds the app's remote version configuration and the A/B experiment data derived from it, inside
 * a lazily created singleton. Version info is read from version.json in the app files directory
 * and cached in versionInfo. getOrCreateAbData parses that config's abServiceData into the static
 * abData, and the many feature getters each read one field of it. fetchVersionInfo starts a
 * network load through a Loader. Its callbacks replace the cached info, race the request against
 * an optional timeout posted on a Handler, write the result back to version.json and announce each
 * outcome as a local broadcast. applyAbResponse also rebuilds abConfigString, a compact list of
 * experiments and their variants.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.lormevan.consumer.core.api.model.CountryConfig;
import com.lormevan.consumer.core.api.model.GdprQuestion;
import com.lormevan.consumer.core.api.model.LoginScreenData;
import com.lormevan.consumer.core.api.model.OyoAbData;
import com.lormevan.consumer.core.api.model.OyoAbResponse;
import com.lormevan.consumer.core.api.model.PermissionDialogData;
import com.lormevan.consumer.core.api.model.VersionInfoResponse;
import com.lormevan.consumer.core.auth.model.LoginOptionModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AbConfigManager {
    public static AbConfigManager instance;
    /**
     * Comma-separated experiment summary built by applyAbResponse. It is static, so every instance
     * shares it, and it stays null until a response with a data map is applied.
     */
    public static String abConfigString;
    /**
     * Parsed A/B data, static and shared. It is null until getOrCreateAbData or applyAbResponse
     * fills it.
     */
    public static OyoAbData abData;
    /**
     * Handler on the thread that last scheduled a timeout. If createHandler has never succeeded it
     * stays null, and then no timeout is posted or cancelled.
     */
    public Handler handler;
    /**
     * Elapsed time passed to onLoaded. It is reset to 0 at each fetch and sent with every status
     * broadcast.
     */
    public long responseTime;
    /**
     * Set by the timeout runnable to tell handleResponse that the cached A/B data is already in
     * use, so a late response must not replace it. It is cleared once a response or an error has
     * been handled.
     */
    public boolean useCachedAb;
    /**
     * Cached configuration, loaded lazily by ensureVersionInfoLoaded and replaced by
     * applyVersionInfo.
     */
    public VersionInfoResponse versionInfo;
    /**
     * Replaced only by a non-empty segment from the config; getUserSegment ignores it when no
     * config loads.
     */
    public String userSegment = "default";

    // Falls back to the stored A/B data when the version request takes longer than the timeout.
    public Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            // The flag is set first, so a response that arrives afterwards keeps the cached A/B
            // data instead of applying its own.
            useCachedAb = true;
            // Re-applies the stored abServiceData with the current time written in front of its
            // first '|' (see applyAbResponse).
            reloadAbConfig(true);
            if (versionInfo != null && versionInfo.abServiceData != null) {
                // Copies the stamped config string back into the cached info, so the file written
                // next holds the new time.
                versionInfo.abServiceData.config = getOrCreateAbData().abServiceConfig;
            }
            // The write runs on a background thread. Broadcast status 1 means the timeout fired.
            scheduleVersionPersist();
            broadcastStatus(1);
        }
    };

    /**
     * Creates the singleton at most once, under the class lock. Once it exists, calls return
     * without locking.
     */
    public static AbConfigManager getInstance() {
        if (instance == null) {
            synchronized (AbConfigManager.class) {
                if (instance == null) {
                    instance = new AbConfigManager();
                }
            }
        }
        return instance;
    }

    public boolean isLoggingForOtpDropEnabled() {
        return getOrCreateAbData().isLoggingForOtpDropEnabled;
    }

    public boolean isShowCaseEnabled() {
        return getOrCreateAbData().isShowCaseEnabled;
    }

    public boolean isFeedbackUiV2() {
        return getOrCreateAbData().isFeedbackUiV2;
    }

    public boolean isCancelFlowEnabled() {
        return getOrCreateAbData().isCancelFlowEnabled;
    }

    public boolean isRefundStatusVisible() {
        return getOrCreateAbData().isRefundStatusVisible;
    }

    public boolean isNewCancelFlowEnabled() {
        return getOrCreateAbData().isNewCancelFlowEnabled;
    }

    public boolean isFreeSearchDisabled() {
        return getOrCreateAbData().isFreeSearchDisabled;
    }

    public boolean isLoginViewChatAppEnabled() {
        return getOrCreateAbData().isLoginViewChatAppEnabled;
    }

    public boolean isShouldSendLocUpdateGaEvent() {
        return getOrCreateAbData().shouldSendLocUpdateGaEvent;
    }

    public boolean isNotificationChannelsEnabled() {
        return getOrCreateAbData().isNotificationChannelsEnabled;
    }

    public boolean isShouldRefreshHotelPageIfInBackground() {
        return getOrCreateAbData().shouldRefreshHotelPageIfInBackground;
    }

    public boolean isShowLocationPermissionUpcomingBooking() {
        return getOrCreateAbData().isShowLocationPermissionUpcomingBooking;
    }

    public boolean isShowLocalitiesHeaderOnSearch2() {
        return getOrCreateAbData().showLocalitiesHeaderOnSearch2;
    }

    public boolean isLastBookedHotelTop() {
        return getOrCreateAbData().isLastBookedHotelTop;
    }

    public boolean isShouldShowInAppRating() {
        return getOrCreateAbData().shouldShowInAppRating;
    }

    public boolean isShouldShowTax() {
        return getOrCreateAbData().shouldShowTax;
    }

    public boolean shouldShowNewSearchWidgetAny() {
        // Any of the values 1, 2 or 3 turns the widget on; 0 or any other value leaves it off.
        return getOrCreateAbData().shouldShowNewSearchWidget == 1
                || getOrCreateAbData().shouldShowNewSearchWidget == 2
                || getOrCreateAbData().shouldShowNewSearchWidget == 3;
    }

    public boolean isNewSearchWidgetTypeThree() {
        return getOrCreateAbData().shouldShowNewSearchWidget == 3;
    }

    public boolean isNewSearchWidgetTypeOne() {
        return getOrCreateAbData().shouldShowNewSearchWidget == 1;
    }

    public boolean isHomeRatingReviewOne() {
        return getOrCreateAbData().homeRatingReview == 1;
    }

    public boolean hasHomeRatingReview() {
        // True for any non-zero value, not just 1.
        return getOrCreateAbData().homeRatingReview != 0;
    }

    public boolean isPostCheckoutNewSharingViewEnabled() {
        return getOrCreateAbData().isPostCheckoutNewSharingViewEnabled;
    }

    public boolean isDynamicInviteEarnEnabled() {
        return getOrCreateAbData().isDynamicInviteEarnEnabled;
    }

    public boolean isHideGenderInfo() {
        // Reads the version info rather than the A/B data, and gives false when no config loads.
        VersionInfoResponse response = getVersionInfo();
        if (response == null) {
            return false;
        } else {
            return response.getHideGenderInfo();
        }
    }

    public boolean isHideMaritalInfo() {
        VersionInfoResponse response = getVersionInfo();
        if (response == null) {
            return false;
        } else {
            return response.getHideMaritalInfo();
        }
    }

    public boolean isUnprocessedOne() {
        // Two variant checks on the same field: any value other than 1 or 2 makes both false.
        return getOrCreateAbData().unprocessed == 1;
    }

    public boolean isUnprocessedTwo() {
        return getOrCreateAbData().unprocessed == 2;
    }

    public boolean isHomeScrollToTopEnabled() {
        return getOrCreateAbData().isHomeScrollToTopEnabled;
    }

    public boolean isSp1Enabled() {
        return getOrCreateAbData().isSp1Enabled;
    }

    public boolean isSp1DealsEnabled() {
        return getOrCreateAbData().isSp1DealsEnabled;
    }

    public boolean isSp1ListingRedirectionOne() {
        // Values 1 and 0 each have their own check; any other value makes both false.
        return getOrCreateAbData().sp1ListingRedirection == 1;
    }

    public boolean isSp1ListingRedirectionOff() {
        return getOrCreateAbData().sp1ListingRedirection == 0;
    }

    public boolean isSearchListingV2() {
        return getOrCreateAbData().isSearchListingV2;
    }

    public boolean isListingMultimediaVisible() {
        return getOrCreateAbData().isListingMultimediaVisible;
    }

    public boolean isNewListingCardEnabled() {
        return getOrCreateAbData().isNewListingCardEnabled;
    }

    public boolean isShowNewResultsMapUi() {
        return getOrCreateAbData().showNewResultsMapUi;
    }

    public boolean isListingMrcEnabled() {
        return getOrCreateAbData().isListingMrcEnabled;
    }

    public boolean isShouldShowAllHotelsIn2X2() {
        return getOrCreateAbData().shouldShowAllHotelsIn2X2;
    }

    public boolean isHotelDetailsMapUiImprovementsEnabled() {
        return getOrCreateAbData().hotelDetailsMapUIImprovementsEnabled;
    }

    public boolean isPostCheckoutReferralV2(){
        return getOrCreateAbData().isPostCheckoutReferralV2;
    }

    public boolean isShowHomePageReferralNudge() {
        return getOrCreateAbData().showHomePageReferralNudge;
    }

    public boolean isGuestLoginEnabled() {
        return getOrCreateAbData().guestLoginEnabled;
    }

    public boolean isGuestLoginPersonalisationEnabled() {
        return getOrCreateAbData().isGuestLoginPersonalisationEnabled;
    }

    public boolean isShouldShowTryOtherLoginOptions() {
        return getOrCreateAbData().shouldShowTryOtherLoginOptions;
    }

    public boolean isSocialLoginEnabled() {
        // The A/B data stores a disable flag, and this method inverts it.
        return !getOrCreateAbData().isSocialLoginDisabled;
    }

    public boolean isShowTrueCaller() {
        return getOrCreateAbData().showTrueCaller;
    }

    @OyoAbData.DatePaxStatus
    public int getDatePaxStatus() {
        return getOrCreateAbData().datePaxStatus;
    }

    public boolean isNewSearch2Enabled() {
        return getOrCreateAbData().isNewSearch2Enabled;
    }

    public boolean isNewHotelCouponPageEnabled() {
        return getOrCreateAbData().isNewHotelCouponPageEnabled;
    }

    public boolean isShouldAskLocPermissionAtAuth() {
        return getOrCreateAbData().shouldAskLocPermissionAtAuth;
    }

    public boolean isShouldSendGaEcomEvents() {
        return getOrCreateAbData().shouldSendGAEcomEvents;
    }

    public boolean isShouldShowReferralMilestone() {
        return getOrCreateAbData().shouldShowReferralMilestone;
    }

    public boolean isAutoOpenHce() {
        // Only the value 2 counts as enabled; 0 and 1 both give false.
        return 2 == getOrCreateAbData().isAutoOpenHce;
    }

    public boolean isMicroStayEnabled() {
        return getOrCreateAbData().isMicroStayEnabled;
    }

    public boolean isPaymentPageModifyEnabled() {
        return getOrCreateAbData().isPaymentPageModifyEnabled;
    }

    public boolean isPaymentPageLazyDataEnabled() {
        return getOrCreateAbData().isPaymentPageLazyDataEnabled;
    }

    public boolean isPaymentPageTrustEnabled() {
        return getOrCreateAbData().isPaymentPageTrustEnabled;
    }

    public boolean isWizardPlusFeature() {
        return getOrCreateAbData().wizardPlusFeature;
    }

    public boolean isCanOpenWizardPage() {
        return getOrCreateAbData().canOpenWizardPage;
    }

    public boolean isPaymentVerificationChangeEnabled() {
        return getOrCreateAbData().isPaymentVerificationChangeEnabled;
    }

    public boolean isBookingAnimV2() {
        return getOrCreateAbData().isBookingAnimV2;
    }

    public boolean isSwipeToBookEnabled() {
        return getOrCreateAbData().swipeToBookEnable;
    }

    @OyoAbData.RatePlanVariant
    public int getRatePlanVariant() {
        return getOrCreateAbData().ratePlanVariant;
    }

    public boolean isPaymentExitPopupEnabled() {
        return getOrCreateAbData().isPaymentExitPopupEnabled;
    }

    @OyoAbData.SavedHotelV2ConfigValue
    public int getSavedHotelV2() {
        return getOrCreateAbData().savedHotelV2;
    }

    public boolean isBottomSheetAnimation() {
        return getOrCreateAbData().isBottomSheetAnimation;
    }

    public boolean isShowSearchServiceDiscoverText() {
        return getOrCreateAbData().showSearchServiceDiscoverText;
    }

    public boolean isShouldScheduleAlarmNotification() {
        return getOrCreateAbData().shouldScheduleAlarmNotification;
    }

    public boolean isShowNewFiltersUi() {
        return getOrCreateAbData().showNewFiltersUi;
    }

    public boolean isShowNewGuidedFilterUi() {
        return getOrCreateAbData().showNewGuidedFilterUi;
    }

    public boolean isHistoryDeleteMyBookingPage() {
        return getOrCreateAbData().historyDeleteMyBookingPage;
    }

    public boolean isShowShimmerOnNewListingPage() {
        return getOrCreateAbData().showShimmerOnNewListingPage;
    }

    public boolean isShowPostBookingAppRateCard() {
        return getOrCreateAbData().showPostBookingAppRateCard;
    }

    public boolean isBffBookingModifyMigrationEnable() {
        return getOrCreateAbData().isBffBookingModifyMigrationEnable;
    }

    public boolean isNewMyBookingsActivity() {
        return getOrCreateAbData().isNewMyBookingsActivity;
    }

    public boolean isBotManagerEnabled() {
        return getOrCreateAbData().isBotManagerEnabled;
    }

    public boolean isShouldRedirectToOyoCoin() {
        return getOrCreateAbData().shouldRedirectToOyoCoin;
    }

    public boolean isNewHotelRatingReviewEnabled() {
        return getOrCreateAbData().isNewHotelRatingReviewEnabled;
    }

    public boolean isPayNowNudgeViewChangesEnabled() {
        return getOrCreateAbData().isPayNowNudgeViewChangesEnabled;
    }

    public boolean isSmsRetrieverEnabled() {
        // Needs both the A/B flag and usable Google Play services. isGooglePlayServicesAvailable
        // returns 0 (ConnectionResult.SUCCESS) only when the services can be used on the device.
        return getOrCreateAbData().isSmsRetrieverEnabled
                && GoogleApiAvailability.getInstance()
                        .isGooglePlayServicesAvailable(AppContextHolder.INSTANCE.getContext()) == 0;
    }

    public boolean isVaccineChangesOnListingPage() {
        return getOrCreateAbData().vaccineChangesOnListingPage;
    }

    public boolean isHintWindowEnabled() {
        // Uses the same Play services check as isSmsRetrieverEnabled.
        return getOrCreateAbData().isHintWindowEnabled
                && GoogleApiAvailability.getInstance()
                        .isGooglePlayServicesAvailable(AppContextHolder.INSTANCE.getContext()) == 0;
    }

    public boolean isPayLaterEnabled() {
        return getOrCreateAbData().payLaterEnable;
    }

    public boolean isPaytmWalletSdkFlow() {
        return getOrCreateAbData().isPaytmWalletSdkFlow;
    }

    public boolean isSharedStayEnabled() {
        // Ignores the A/B data and always returns false.
        return false;
    }

    public boolean isAutocompleteV2Enabled() {
        return getOrCreateAbData().isAutocompleteV2Enabled;
    }

    public boolean isReferralFraudDetectionEnabled() {
        return getOrCreateAbData().isReferralFraudDetectionEnabled;
    }

    public String getUserSegment() {
        // Falls back to "default" when no config is available, even if a segment was set earlier.
        return ensureVersionInfoLoaded() ? userSegment : "default";
    }

    public void setUserSegment(String userSegment) {
        this.userSegment = userSegment;
    }

    public boolean isAutoAnonymousLoginEnabled() {
        // Each step guards against a null: no config, no login option or an unset Boolean all give
        // false. The final unboxing runs only on a non-null value.
        return ensureVersionInfoLoaded()
                && versionInfo.getLoginOption() != null
                && versionInfo.getLoginOption().getAutoAnonymousLoginEnabled() != null
                && versionInfo.getLoginOption().getAutoAnonymousLoginEnabled();
    }

    public boolean shouldShowPhoneBookReferral() {
        return getOrCreateAbData().shouldShowPhoneBookReferral;
    }

    public int getGzipAbValue() {
        return getOrCreateAbData().gzipAbValue;
    }

    public String getCountryCode() {
        // Gives an empty string when there is no config, unlike getCountryCodeOrNull, which gives
        // null.
        return ensureVersionInfoLoaded() ? versionInfo.countryCode : "";
    }

    public CountryConfig getCountryConfig() {
        return ensureVersionInfoLoaded() ? versionInfo.getCountryConfig() : null;
    }

    public String getCountryCodeOrNull() {
        return ensureVersionInfoLoaded() ? versionInfo.countryCode : null;
    }

    public final OyoAbData getOrCreateAbData() {
        // An empty OyoAbData is stored first, so getters have an object to read even when no
        // config exists. When config loads, reloadAbConfig replaces it with data parsed from
        // abServiceData, without a new time stamp. Because only null is checked, later changes to
        // versionInfo reach abData only when applyAbResponse runs again.
        if (abData == null) {
            abData = new OyoAbData();
            if (ensureVersionInfoLoaded()) {
                reloadAbConfig(false);
            }
        }
        return abData;
    }

    public final OyoAbResponse getAbServiceData() {
        // Null when no config loads, or when the config has no A/B section.
        return ensureVersionInfoLoaded() ? versionInfo.abServiceData : null;
    }

    public String getAbServiceConfigOrDefault() {
        // Returns a freshly stamped default when the parsed data has no config string.
        return getOrCreateAbData().abServiceConfig == null
                ? createDefaultAbConfig() : getOrCreateAbData().abServiceConfig;
    }

    public final String createDefaultAbConfig() {
        // The current time in milliseconds followed by a fixed suffix. At a clock reading of 5000
        // this gives "5000|aaaa:0".
        return System.currentTimeMillis() + "|aaaa:0";
    }

    public void applyAbResponse(OyoAbResponse abResponse, boolean appendSnapshotTime) {
        // With appendSnapshotTime set, the part of the config before the first '|' is replaced by
        // the current time in milliseconds. At now = 900, "123|x:1" becomes "900|x:1", while a
        // string with no '|', or an empty or null one, becomes just "900". The response object is
        // changed in place.
        if (appendSnapshotTime && abResponse != null) {
            String config = abResponse.config;
            long now = System.currentTimeMillis();
            if (!TextUtils.isEmpty(config)) {
                int indexOfSep = config.indexOf('|');
                if (indexOfSep >= 0) {
                    config = now + config.substring(indexOfSep);
                } else {
                    config = String.valueOf(now);
                }
            } else {
                config = String.valueOf(now);
            }
            abResponse.config = config;
        }

        // abData is replaced even when abResponse is null. abConfigString is cleared next, so a
        // null data map leaves it null rather than stale.
        abData = OyoAbData.parse(abResponse);
        abConfigString = null;
        HashMap<String, String> data = OyoAbData.getAbConfigDataMap(abResponse);
        if (data != null) {
            // Builds key[#version]:value entries joined by commas, in HashMap iteration order,
            // which is unspecified. For example, entries a→1 and b→0, with experimentVersions
            // holding "3" for a, give "a#3:1,b:0" or "b:0,a#3:1".
            StringBuilder stringBuilder = new StringBuilder();
            for (Map.Entry<String, String> entry : data.entrySet()) {
                stringBuilder.append(entry.getKey());
                String expVersion;
                if (abResponse != null
                        && abResponse.experimentVersions != null
                        && abResponse.experimentVersions.has(entry.getKey())) {
                    // If a version can't be read as a primitive, it is skipped and the entry is
                    // written without a '#'.
                    try {
                        JsonPrimitive versionJson =
                                abResponse.experimentVersions.getAsJsonPrimitive(entry.getKey());
                        if (versionJson != null) {
                            expVersion = "#" + versionJson.getAsString();
                            stringBuilder.append(expVersion);
                        }
                    } catch (Exception e) {
                        // an unreadable version entry is left out
                    }
                }

                stringBuilder.append(":");
                stringBuilder.append(entry.getValue());
                stringBuilder.append(",");
            }
            // Drops the trailing comma. An empty map leaves the builder empty and gives an empty
            // string.
            if (stringBuilder.length() > 1) {
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }
            abConfigString = stringBuilder.toString();
        }
    }

    public String getAbConfigString() {
        // Null until applyAbResponse has run with a non-null data map. getOrCreateAbData triggers
        // that only when config exists.
        return abConfigString;
    }

    public int getAbConfigGaThreshold() {
        return StringUtils4.toInt(ensureVersionInfoLoaded() ? versionInfo.getAbConfigGaThresholdLength() : null);
    }

    public final void reloadAbConfig(boolean appendSnapshotTime) {
        // Re-parses the cached abServiceData, which is null when there is no config.
        applyAbResponse(getAbServiceData(), appendSnapshotTime);
    }

    public VersionInfoResponse getVersionInfo() {
        return ensureVersionInfoLoaded() ? versionInfo : null;
    }

    public final boolean ensureVersionInfoLoaded() {
        // The file is read only while versionInfo is null, so once config loads it is not read
        // again. If the parse gives null, the next call tries again. A missing file passes an
        // empty string to newInstance.
        if (versionInfo == null) {
            File file = getVersionFile();
            String s = file.exists() ? FileUtils.readFile(file) : "";
            versionInfo = VersionInfoResponse.newInstance(s);
            // The segment from the file's config is applied right after loading.
            applyUserSegment();
        }
        return versionInfo != null;
    }

    public final void setVersionInfo(VersionInfoResponse versionInfo) {
        this.versionInfo = versionInfo;
    }

    public final File getVersionFile() {
        // version.json in the app's private files directory, shared by the reader and both
        // writers.
        return new File(AppContextHolder.INSTANCE.getContext().getFilesDir(), "version.json");
    }

    /**
     * Synchronized on the instance, so writes from the background executor and from the load
     * callback never overlap.
     */
    public final synchronized void writeVersionFile(String json) {
        File targetFile = getVersionFile();
        FileUtils.writeFile(targetFile, json);
    }

    public void fetchVersionInfoNow(Loader<VersionInfoResponse> loader) {
        // A timeout of 0 means no timer is set, handleResponse leaves the A/B data alone and the
        // error path skips the cache reload.
        fetchVersionInfo(0, loader);
    }

    public void fetchVersionInfo(
            final long timeoutInMillis,
            Loader<VersionInfoResponse> loader) {

        // Loads the cached config first, so the timeout and error paths have stored A/B data to
        // fall back on.
        ensureVersionInfoLoaded();
        responseTime = 0;
        final long startTime = System.currentTimeMillis();

        Loader.Callback<VersionInfoResponse> apiCall = new Loader.Callback<VersionInfoResponse>() {
            @Override
            public void onStart() {
                // The timer starts when the loader reports that the request started, not when load
                // is called.
                scheduleTimeout(timeoutInMillis);
            }

            @Override
            public void onResponse(VersionInfoResponse response) {
                // Replaces the cached config as soon as a parsed response arrives, then broadcasts
                // status 2.
                applyVersionInfo(response);
            }

            @Override
            public void onLoaded(VersionInfoResponse response, long time) {
                // handleResponse cancels the timer, picks which A/B data to keep and persists the
                // response.
                handleResponse(response, startTime, timeoutInMillis, time);
            }

            @Override
            public void onError() {
                finishRequest(startTime, timeoutInMillis);
            }
        };

        loader.load(apiCall);
    }

    public final void applyVersionInfo(VersionInfoResponse response) {
        // A null response keeps the old config, but the segment is still re-applied and status 2
        // is still broadcast.
        if (response != null) setVersionInfo(response);
        applyUserSegment();
        broadcastStatus(2);
    }

    public final void applyUserSegment() {
        if (versionInfo != null) {
            // A null or empty segment config keeps the current value.
            if (!StringUtils4.isNullOrEmpty(versionInfo.getUserSegmentConfig())) {
                setUserSegment(versionInfo.getUserSegmentConfig());
            }
        }
    }

    public final void scheduleTimeout(long timeoutInMillis) {
        // A timeout of zero or less posts nothing.
        if (timeoutInMillis > 0) {
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one. Otherwise createHandler reports the exception and the handler keeps
            // its earlier value.
            createHandler();
            if (handler != null)
                handler.postDelayed(timeoutRunnable, timeoutInMillis);
        }
    }

    public final void handleResponse(VersionInfoResponse response,
            long startTime, long timeoutInMillis, long elapsedTime) {
        this.responseTime = elapsedTime;
        // Cancels the pending timeout; if it has already run, this does nothing.
        if (handler != null) handler.removeCallbacks(timeoutRunnable);

        if (response != null) {
            if (timeoutInMillis > 0) {
                // The timeout has already fired, so the response takes the cached abServiceData.
                // The file written below then keeps the A/B data in use rather than the fresh
                // data.
                if (useCachedAb) {
                    response.abServiceData = getAbServiceData();
                } else {
                    // The timer was still pending, so the fresh A/B data is applied without a new
                    // time stamp.
                    applyAbResponse(response.abServiceData, false);
                }
                useCachedAb = false;
            }
            // Every non-null response is persisted, with or without a timeout; a null response
            // writes nothing.
            writeVersionFile(ConfigCopier.toJson(response));
        }
    }

    public final void scheduleVersionPersist() {
        // The file gets whatever versionInfo holds when the background task runs, not when it was
        // scheduled.
        BackgroundExecutor.getInstance().execute(() -> persistVersionInfo());
    }

    private void persistVersionInfo() {
        if (versionInfo != null) {
            writeVersionFile(ConfigCopier.toJson(versionInfo));
        }
    }

    public final void finishRequest(long startTime, long timeoutInMillis) {
        if (handler != null) handler.removeCallbacks(timeoutRunnable);
        // Cleared so the next fetch starts with no timeout recorded.
        useCachedAb = false;
        if (timeoutInMillis > 0) {
            // Same fallback as the timeout runnable: re-stamp the stored A/B data, copy it into
            // the cached config and persist it.
            reloadAbConfig(true);
            if (versionInfo != null && versionInfo.abServiceData != null) {
                versionInfo.abServiceData.config = getOrCreateAbData().abServiceConfig;
            }
            scheduleVersionPersist();
        }
        // Status 3 marks an error. The values are 1 for timeout, 2 for a response applied and 3
        // for error, each sent with the action version_api_response and the last responseTime.
        broadcastStatus(3);
    }

    public final synchronized void broadcastStatus(int status) {
        Intent intent = new Intent("version_api_response");
        intent.putExtra("status", status);
        intent.putExtra("time", responseTime);
        LocalBroadcastManager.getInstance(AppContextHolder.INSTANCE.getContext()).sendBroadcast(intent);
    }

    public final void createHandler() {
        try {
            handler = new Handler();
        } catch (Exception e) {
            DebugLogger2.reportThrowable(e);
        }
    }

    public PermissionDialogData getPrePermissionLocationDialog() {
        if (!ensureVersionInfoLoaded()) {
            return null;
        }

        // A missing level anywhere in the nested dialog data gives null.
        if (versionInfo.getPrePermissionDialogs() == null
                || versionInfo.getPrePermissionDialogs().getData() == null
                || versionInfo.getPrePermissionDialogs().getData().getDialogs() == null) {
            return null;
        }
        for (PermissionDialogData dialogData : versionInfo.getPrePermissionDialogs().getData().getDialogs()) {
            // Null entries are skipped and the first dialog of type "full_location" wins. A null
            // type never matches, because equals is called on the literal.
            if (dialogData == null) continue;
            if ("full_location".equals(dialogData.getType())) {
                return dialogData;
            }
        }

        return null;
    }

    public String getDeveloperOptionsMagicKey() {
        return ensureVersionInfoLoaded() ? versionInfo.getDeveloperOptionsMagicKey() : null;
    }

    public LoginOptionModel getLoginOption() {
        return ensureVersionInfoLoaded() ? versionInfo.getLoginOption() : null;
    }

    public ArrayList<GdprQuestion> getGdprQuestions() {
        VersionInfoResponse response = getVersionInfo();
        // Taken straight from the config; null when there is none.
        return response != null ? response.gdprQuestions : null;
    }

    public List<LoginScreenData> getOnBoardingData() {
        return getVersionInfo() != null ? getVersionInfo().onBoardingData : null;
    }

    public String getLocale() {
        final VersionInfoResponse response = getVersionInfo();
        if (response != null && response.getLocale() != null) {
            return response.getLocale();
        }
        // Falls back to "en" when there is no config or the config has no locale.
        return "en";
    }

    public String getUserPreferredCountryCode() {
        return ensureVersionInfoLoaded() ? versionInfo.userPreferredCountryCode : null;
    }

    public int getStorefront() {
        return getOrCreateAbData().storefront;
    }

    @OyoAbData.AssistMode
    public int getAssistMode() {
        return getOrCreateAbData().assistMode;
    }

    public VersionInfoResponse getConfig() {
        // This method and the next few only delegate to other getters, as do several of the flag
        // methods further down.
        return getVersionInfo();
    }

    public String getCountry() {
        return getCountryCode();
    }

    public LoginOptionModel getLoginOptionModel() {
        return getLoginOption();
    }

    /**
     * The "message" entry of the A/B variants; null when the response carried no variants.
     */
    public String getVariant() {
        JsonObject variants = getOrCreateAbData().mVariants;
        JsonElement message = variants != null ? variants.get(OyoAbData.KEY_VARIANT_MSG) : null;
        return message != null ? message.getAsString() : null;
    }

    /**
     * The A/B config string, which carries each experiment with its variant, as the feedback id.
     */
    public String getFeedbackId() {
        return getAbConfigString();
    }

    public boolean isSearchV2Enabled() {
        return getOrCreateAbData().searchv2Enabled;
    }

    public boolean shouldAskLocPermissionAtAuth() {
        return isShouldAskLocPermissionAtAuth();
    }

    public boolean isTruecallerEnabled() {
        return isShowTrueCaller();
    }

    public boolean isPhonebookReferralEnabled() {
        return shouldShowPhoneBookReferral();
    }

    public boolean isEcommerceEnabled() {
        return isShouldSendGaEcomEvents();
    }

    public boolean isInviteEarnEnabled() {
        // Reads showInviteAndEarnReferral, a different field from the one
        // isDynamicInviteEarnEnabled reads.
        return getOrCreateAbData().showInviteAndEarnReferral;
    }

    public boolean isNewLocalityPageEnabled() {
        // Reads the isNewCityPageEnabled field of the A/B data.
        return getOrCreateAbData().isNewCityPageEnabled;
    }

    /** The referral page's milestone (deep link) variant: this version's A/B data holds it as srma. */
    public boolean isDeepLinkReferralEnabled() {
        return isShouldShowReferralMilestone();
    }

    // The flags below are not in this version's A/B data, so their features stay off.

    public boolean isAutoSkipEnabled() {
        return false;
    }

    public boolean isBookingLandingEnabled() {
        return false;
    }

    public boolean isDirectCitySearchEnabled() {
        return false;
    }

    public boolean isGuestDetailsLoginEnabled() {
        return false;
    }

    public boolean isHideUnprocessedBookings() {
        return false;
    }

    public boolean isImpressionNonInteraction() {
        return false;
    }

    public boolean isLandingFeatureEnabled() {
        return false;
    }

    public boolean isLocalitySearchDisabled() {
        return false;
    }

    public boolean isNewRatingColorConfigEnabled() {
        return false;
    }

    public boolean isNewRatingUiEnabled() {
        return false;
    }

    public boolean isParentRefreshOnResumeEnabled() {
        return false;
    }

    public boolean isPhoneLoginEnabled() {
        return false;
    }

    public boolean isProfileVerificationEnabled() {
        return false;
    }

    public boolean isSearchLandingEnabled() {
        return false;
    }

    public boolean isSkipSignUpEnabled() {
        return false;
    }

    public boolean isVerificationEnabled() {
        return false;
    }

    public boolean isMembershipEnabled() {
        return false;
    }

    public boolean isCustomFontEnabled() {
        return false;
    }
}
