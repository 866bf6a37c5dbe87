/*
 * Turns the A/B test response's config string into one object of feature flags and variant
 * numbers. parse hands the response to getAbConfigDataMap, which splits the pipe-separated
 * "key:value" segments into an ordered map. parseMap then reads each short key from that map into
 * a public field through the parseBoolean and parseInt helpers, each with its own fallback. parse
 * finally attaches the raw config and the variants JSON. The nested @IntDef annotations group
 * named int constants, several of which serve as fallbacks in parseMap. No state is shared between
 * calls: each parse builds a fresh OyoAbData.
 */
package com.lormevan.consumer.core.api.model;

import android.text.TextUtils;

import androidx.annotation.IntDef;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;

import com.google.gson.JsonObject;
import unnamed.StringUtils4;

/**
 * Holds one parsed snapshot of the experiment flags. All fields are public and mutable. A plain
 * new instance carries only the field initializers below.
 */
public class OyoAbData extends BaseModel {

    /**
     * Short keys looked up in the parsed config map. When a key is missing from the map, its field
     * takes the fallback given in parseMap.
     */
    private static final String KEY_HOME_RATING_AND_REVIEW = "hrv1";
    private static final String KEY_LAST_BOOKED_HOTEL_TOP = "lbht";
    private static final String KEY_SHOW_CASE = "scta";
    private static final String KEY_HINT_WINDOW = "smla";
    private static final String KEY_NEW_HOTEL_RATING_REVIEW = "rare";
    private static final String KEY_SMS_RETRIEVER = "gsra";
    private static final String KEY_SEARCH_SERVICE_DISCOVER_TEXT = "ssdt";
    public static final String KEY_VARIANT_MSG = "message";
    private static final String KEY_STOREFRONT = "stft";
    private static final String KEY_DYNAMIC_INVITE_EARN = "diea";
    private static final String KEY_WIZARD_TIER_ANDROID = "wtea";
    private static final String KEY_TRUE_CALLER = "trab";
    private static final String KEY_HOME_SCROLL_TO_TOP_ENABLED = "hste";
    private static final String KEY_SAVED_HOTEL_V2 = "shpa";
    private static final String KEY_BOOKING_PAY_NOW_NUDGE = "pnna";
    private static final String KEY_PAY_NOW_NUDGE_VIEW_CHANGES = "pnva";
    private static final String KEY_CITY_PAGE_VERSION = "ncpa";
    private static final String KEY_SEARCH_LISTING_VERSION = "slpr";
    private static final String KEY_REFERRAL_FRAUD_DETECTION_ENABLED = "rfda";
    private static final String KEY_GUEST_LOGIN = "gala";
    private static final String KEY_LISTING_MRC_ENABLED = "lmra";
    private static final String KEY_ALL_HOTELS_2X2 = "txtw";
    private static final String KEY_SHOW_LOCATION_PERMISSION_UPCOMING_BOOKING = "slua";
    private static final String KEY_SOCIAL_LOGIN_ENABLED = "slin";
    private static final String KEY_SHOW_TAXES = "sta";
    private static final String KEY_SEARCH_V2 = "sv2a";
    private static final String KEY_LISTING_MULTIMEDIA_VISIBILITY = "mmla";
    private static final String KEY_RECO_WIDGET_ON_LISTING = "rwol";
    private static final String KEY_SHOULD_SHOW_TRY_OTHER_LOGIN_OPTIONS = "tooa";
    private static final String KEY_LOGIN_VIA_CHAT_APP_ENABLED = "lvca";
    private static final String KEY_NEW_HOTEL_COUPON_PAGE = "copa";
    private static final String KEY_AUTOCOMPLETE_V2 = "kwa";
    private static final String KEY_SHOULD_SHOW_REFERRAL_MILESTONE = "srma";
    private static final String KEY_SHOULD_SHOW_PHONEBOOK_REFERRAL = "pbr1";
    private static final String KEY_SEARCH_RE_ARCH = "sraa";
    private static final String KEY_GA_ECOMM_ENABLED = "gaec";
    private static final String KEY_POST_CHECKOUT_SHARE_VIEW = "pcva";
    private static final String KEY_SHOW_POSTBOOKING_APP_RATE_CARD = "para";
    private static final String PAY_LATER_ENABLE = "ple";
    private static final String SWIPE_TO_BOOK = "stb";
    private static final String FREE_SEARCH_CONFIGURATION = "fsad";
    private static final String KEY_BOT_MANAGER_AUTH = "abma";
    private static final String KEY_NOTIFICATION_CHANNELS_ENABLED = "ncea";
    private static final String KEY_HOTEL_MAP_UI_IMPROVEMENT = "dgmd";
    private static final String KEY_GUEST_LOGIN_PERSONALISATION = "glpa";
    private static final String LOG_OTP_DROP_ANDROID = "otda";
    private static final String KEY_MICROSTAY_ENABLED = "pbab";
    private static final String KEY_PAYMENT_TRUST = "ppte";
    private static final String KEY_HOTEL_DETAIL_BACKGROUND_STATE_REFRESH = "hbsr";
    private static final String GZIP_ANALYTICS_VALUE = "gzam";
    private static final String IS_PAYMENT_VERIFICATION_CHANGE_ENABLED = "pvca";

    private static final String KEY_DATE_PAX = "hsda";
    private static final String KEY_ALARM_MANAGER_NOTIFICATIONS = "amln";
    private static final String KEY_BOOKING_ANIM_V2 = "antr";
    private static final String KEY_RATE_PLAN = "rate";
    private static final String KEY_NEW_LISTING_CARD = "nlcd";
    private static final String KEY_NEW_SEARCH_2_ENABLED = "ns2e";
    private static final String KEY_SHOW_LOCALITIES_HEADER_ON_SEARCH_2 = "slh2";
    private static final String KEY_PAYMENT_LAZY_DATA = "ppla";
    private static final String KEY_AUTO_OPEN_HCE = "hcea";
    private static final String KEY_PAYMENT_EXIT_INTENT = "ppei";
    private static final String KEY_OYO_YO_ENABLED = "ayoa";
    private static final String KEY_NEW_FILTERS_UI = "ndlf";
    private static final String KEY_NEW_RESULTS_MAP_UI = "rmee";
    private static final String KEY_NEW_GUIDED_FILTER_UI = "ngfu";
    private static final String KEY_CANCEL_FLOW = "cncl";
    private static final String KEY_CANCEL_NEW_FLOW = "cnl2";
    private static final String KEY_ASK_LOCATION_PERMISSION_LOGIN = "alpl";
    private static final String KEY_REFUND_STATUS = "morr";
    private static final String KEY_FEEDBACK_UI = "fdbk";
    private static final String KEY_BOTTOM_SHEET_ANIMATION = "bbsa";
    private static final String KEY_VACCINE_CHANGES_LISTING = "vclp";
    private static final String KEY_WIZARD_PLUS = "wizp";
    private static final String KEY_SEARCH_LISTING_SHIMMER_VIEW = "sol2";
    private static final String KEY_SEARCH_LISTING_V2 = "slv6";
    private static final String KEY_POST_CHECKOUT_REFERRAL = "pcrn";
    private static final String KEY_IN_APP_RATING = "iarr";
    private static final String KEY_HISTORY_DELETE_MY_BOOKING = "hdmb";
    private static final String KEY_NEW_SEARCH_WIDGET = "swap";
    private static final String KEY_UNPROCESSED = "ubpr";
    private static final String KEY_SP1 = "sp1m";
    private static final String KEY_OYO_MONEY_LEDGER = "omlr";
    private static final String KEY_SP1_LISTING_REDIRECTION = "sp1r";
    private static final String KEY_INVITE_AND_EARN_REFERRAL = "spri";
    private static final String KEY_HOME_PAGE_REFERRAL_NUDGE = "sprh";
    private static final String KEY_PAYTM_WALLET_SDK = "PSDK";
    private static final String KEY_NEW_MY_BOOKINGS = "nmb2";
    private static final String KEY_PAYMENT_MODIFY = "ppme";
    private static final String KEY_SP1_DEALS = "snd1";

    private static final String KEY_LOCATIION_UPDATE_GA_EVENTS = "luga";
    
    private static final String HEY_BFF_BOOKING_MODIFY_MIGRATION = "mbf1";
    /**
     * Field initializers only apply when parse gets no usable config, that is a null response or
     * an empty config. Once a map exists, parseMap overwrites each field it lists with the map
     * value or its own fallback, and that fallback can differ from the initializer. For example,
     * isNewCancelFlowEnabled starts true but becomes false when a config lacks "cnl2".
     */
    public boolean showTrueCaller;
    public boolean isShowCaseEnabled;
    public boolean isSmsRetrieverEnabled = true;
    public int storefront;
    public boolean isDynamicInviteEarnEnabled = true;
    public boolean canOpenWizardPage = true;
    public boolean isHomeScrollToTopEnabled = false;
    public boolean isLastBookedHotelTop;
    public boolean isHintWindowEnabled;
    public boolean showNewFiltersUi;
    public int ratePlanVariant = 0;

    public int savedHotelV2 = 0;
    public int bookingPayNowNudgeVariant = 0;
    public boolean isSearchV1Enabled = true;
    public boolean shouldShowReferralMilestone = true;
    public boolean shouldShowPhoneBookReferral = false;
    public boolean isReferralFraudDetectionEnabled = false;
    public boolean guestLoginEnabled = false;
    public boolean isShowLocationPermissionUpcomingBooking = false;
    public boolean isNewCityPageEnabled = false;
    public boolean searchv2Enabled = false;
    public boolean isSocialLoginDisabled;
    public boolean isListingMultimediaVisible;
    public boolean isLoginViewChatAppEnabled;
    public boolean shouldShowTryOtherLoginOptions;
    public boolean isNewHotelCouponPageEnabled = false;
    public boolean isNewHotelRatingReviewEnabled;
    public boolean isAutocompleteV2Enabled = false;
    public boolean isSearchRearchitectureChangeEnabled = false;
    public boolean showPostBookingAppRateCard;
    public int homeRatingReview;
    public boolean isPostCheckoutNewSharingViewEnabled = false;
    public boolean isRecoWidgetOnListingEnabled;
    /**
     * Raw config string copied from the response by parse. It is set even when that string is
     * empty.
     */
    public String abServiceConfig;
    /**
     * Variants JSON from the response, held by reference.
     */
    public JsonObject mVariants;
    public boolean shouldShowTax;
    public boolean shouldSendLocUpdateGaEvent;
    public boolean payLaterEnable;
    public boolean swipeToBookEnable = false;
    public boolean isFreeSearchDisabled = false;
    public boolean isLoggingForOtpDropEnabled =false;
    public boolean isGuestLoginPersonalisationEnabled = false;
    public boolean isPayNowNudgeViewChangesEnabled = false;
    public boolean isMicroStayEnabled = false;
    public boolean isNotificationChannelsEnabled = true;
    public boolean isPaymentVerificationChangeEnabled = false;
    public boolean hotelDetailsMapUIImprovementsEnabled = false;
    public boolean shouldRefreshHotelPageIfInBackground = true;
    public int gzipAbValue = 0;
    public int datePaxStatus = 0;
    public boolean shouldShowAllHotelsIn2X2 = false;
    public boolean showNewResultsMapUi;
    public boolean showNewGuidedFilterUi;
    public boolean isBookingAnimV2 = false;
    public boolean shouldSendGAEcomEvents = false;
    public boolean shouldShowInAppRating = false;
    public boolean historyDeleteMyBookingPage = false;
    public boolean isNewListingCardEnabled = false;
    public boolean isBotManagerEnabled = false;
    public int isAutoOpenHce = 0;
    public boolean isNewSearch2Enabled;
    public boolean showLocalitiesHeaderOnSearch2;
    public boolean isPaymentPageLazyDataEnabled = false;
    public boolean isPaymentExitPopupEnabled = false;
    public int assistMode;
    public boolean vaccineChangesOnListingPage = false;
    public boolean isCancelFlowEnabled = false;
    public boolean isNewCancelFlowEnabled = true;
    public boolean isPaymentPageTrustEnabled = true;
    public boolean shouldAskLocPermissionAtAuth = false;
    public boolean isRefundStatusVisible = false;
    public boolean isFeedbackUiV2 = false;
    public boolean isPostCheckoutReferralV2 = false;
    public boolean isBottomSheetAnimation = false;
    public int shouldShowNewSearchWidget = 0;

    public boolean isSearchListingV2 = false;
    public boolean showShimmerOnNewListingPage = false;
    public boolean showSearchServiceDiscoverText = false;
    public boolean isPaytmWalletSdkFlow = false;
    public boolean shouldRedirectToOyoCoin = false;
    public boolean showInviteAndEarnReferral = false;
    public boolean showHomePageReferralNudge = false;
    public boolean isSp1Enabled = false;
    public boolean shouldScheduleAlarmNotification = false;
    public boolean isSp1DealsEnabled = false;
    public boolean isNewMyBookingsActivity = false;
    public boolean isPaymentPageModifyEnabled = true;
    public boolean isBffBookingModifyMigrationEnable = false;
    /**
     * Defaults to sheetHidden (2), the same fallback parseMap uses, so a missing "ubpr" key leaves
     * it at 2 on both paths.
     */
    public int unprocessed = UnprocessedFlow.sheetHidden;
    public boolean isListingMrcEnabled;
    /**
     * SP1 is 0, which matches the plain parseInt fallback of 0, so both paths agree when "sp1r" is
     * absent.
     */
    public int sp1ListingRedirection = SP1ListingRedirection.SP1;
    public boolean wizardPlusFeature = false;

    /**
     * Static method to parse the AB response into a ABData object
     *
     * @param response object
     */
    public static OyoAbData parse(final OyoAbResponse response) {

        // getAbConfigDataMap returns null only for a null response or an empty config, and only
        // then does parseMap return null. An empty map still yields a fully parsed object that
        // uses the parseMap fallbacks.
        OyoAbData data = parseMap(getAbConfigDataMap(response));

        // This fallback object keeps the field initializers, which differ from the parseMap
        // fallbacks for several flags.
        if (data == null) {
            data = new OyoAbData();
        }

        // Runs for any non-null response, so abServiceConfig and mVariants are filled even when
        // the config gave no pairs.
        if (response != null) {
            data.abServiceConfig = response.config;
            data.mVariants = response.variants;
        }

        return data;
    }

    /**
     * Splits the config into key/value pairs. It returns null for a null response or an empty
     * config, and an empty map when the config holds no '|' or its only '|' is the last character.
     * For example, "cfg|sta:1|ayoa:2|cnl2:|bad|sta:0" gives {sta=0, ayoa=2}: the header "cfg" is
     * dropped, "cnl2:" and "bad" are skipped, and the second sta overwrites the first while
     * keeping the first one's position.
     */
    public static HashMap<String, String> getAbConfigDataMap(final OyoAbResponse response) {
        LinkedHashMap<String, String> map = null;

        if(response != null && !TextUtils.isEmpty(response.config)){
            map = new LinkedHashMap<>();

            final String config = response.config;
            final int dividerIndex = config.indexOf('|');
            // A config such as "sta:1|" stops here with an empty map even though it holds a pair,
            // because its only divider is at the end.
            if(dividerIndex < 0 || dividerIndex + 1 >= config.length() ){
                return map;
            }
            // The split is a regex split, so the pipe must be escaped. String.split also drops
            // trailing empty segments, so "abc||" yields just ["abc"].
            String[] results = config.split("\\|");
            // A first segment without ':' is treated as a header and discarded. A first segment
            // that is itself a pair, as in "sta:1|gala:0", is kept.
            if(results[0].contains(":") == false) {

                results = Arrays.copyOfRange(results, 1, results.length);
            }

            if(results.length > 0){
                // Replaces the empty map made above. If no segments remain after the header is
                // dropped, that earlier empty map is returned instead.
                map = new LinkedHashMap<>();
                for (String string : results){
                    // Splits at the first ':', so a value may itself contain colons: "a:b:c" maps
                    // key "a" to "b:c".
                    int index = string.indexOf(':');
                    // Segments with no ':', or with ':' as the last character, carry no value and
                    // are skipped.
                    if(index < 0 || index + 1 >= string.length() ){
                        continue;
                    }
                    String key = string.substring(0, index);
                    String value = string.substring(index + 1);
                    // Catches an empty key, such as in ":1". The value cannot be empty after the
                    // check above, so no stored value is ever empty.
                    if(TextUtils.isEmpty(key) || TextUtils.isEmpty(value)){
                        continue;
                    }

                    // A later duplicate key overwrites the earlier value, and LinkedHashMap keeps
                    // the position of the first insertion.
                    map.put(key, value);
                }
            }
        }

        // Declared as HashMap, but any non-null result is a LinkedHashMap, so iterating it follows
        // config order.
        return map;
    }

    /**
     * Copies each known key into a new instance and ignores any key not listed here. The order of
     * the assignments does not matter, because each one reads only the map, except
     * searchv2Enabled, which also reads its own initial value.
     */
    private static OyoAbData parseMap(HashMap<String, String> map) {

        // Null here means there was no config at all, and parse then falls back to a bare
        // instance.
        if(map == null){
            return null;
        }

        final OyoAbData data = new OyoAbData();
        // Int flags fall back to 0 when absent, unless a third argument is given.
        data.homeRatingReview = parseInt(map, KEY_HOME_RATING_AND_REVIEW);
        data.isLastBookedHotelTop = parseBoolean(map, KEY_LAST_BOOKED_HOTEL_TOP);
        data.showTrueCaller = parseBoolean(map, KEY_TRUE_CALLER, true);
        data.isShowCaseEnabled = parseBoolean(map, KEY_SHOW_CASE);
        data.isHintWindowEnabled = parseBoolean(map, KEY_HINT_WINDOW);
        data.isSmsRetrieverEnabled = parseBoolean(map, KEY_SMS_RETRIEVER, true);
        data.storefront = parseInt(map, KEY_STOREFRONT);
        data.isDynamicInviteEarnEnabled = parseBoolean(map, KEY_DYNAMIC_INVITE_EARN, true);
        data.canOpenWizardPage = parseBoolean(map, KEY_WIZARD_TIER_ANDROID, true);
        data.isHomeScrollToTopEnabled = parseBoolean(map, KEY_HOME_SCROLL_TO_TOP_ENABLED);
        data.savedHotelV2 = parseInt(map, KEY_SAVED_HOTEL_V2);
        data.bookingPayNowNudgeVariant = parseInt(map, KEY_BOOKING_PAY_NOW_NUDGE);
        data.shouldShowReferralMilestone = parseBoolean(map, KEY_SHOULD_SHOW_REFERRAL_MILESTONE,
                true);
        data.shouldShowPhoneBookReferral = parseBoolean(map,
                KEY_SHOULD_SHOW_PHONEBOOK_REFERRAL
                , false);
        // isSearchV1Enabled is read from KEY_SEARCH_LISTING_VERSION and defaults to true when that
        // key is absent.
        data.isSearchV1Enabled = parseBoolean(map, KEY_SEARCH_LISTING_VERSION, true);
        data.isReferralFraudDetectionEnabled = parseBoolean(map,
                KEY_REFERRAL_FRAUD_DETECTION_ENABLED, false);
        data.guestLoginEnabled = parseBoolean(map, KEY_GUEST_LOGIN, false);
        data.isListingMrcEnabled = parseBoolean(map, KEY_LISTING_MRC_ENABLED);
        data.isShowLocationPermissionUpcomingBooking = parseBoolean(map,
                KEY_SHOW_LOCATION_PERMISSION_UPCOMING_BOOKING, false);
        // Uses the field's own initializer (false) as its fallback, so changing that initializer
        // changes both paths.
        data.searchv2Enabled = parseBoolean(map, KEY_SEARCH_V2, data.searchv2Enabled);
        data.isNewCityPageEnabled = parseBoolean(map, KEY_CITY_PAGE_VERSION, false);
        data.isListingMultimediaVisible = parseBoolean(map, KEY_LISTING_MULTIMEDIA_VISIBILITY, false);
        data.isRecoWidgetOnListingEnabled = parseBoolean(map, KEY_RECO_WIDGET_ON_LISTING, false);
        // The fallback here is false while the field initializer is true, so the result depends on
        // whether any config was parsed.
        data.isPaymentPageTrustEnabled = parseBoolean(map, KEY_PAYMENT_TRUST,false);
        data.isPostCheckoutNewSharingViewEnabled = parseBoolean(map, KEY_POST_CHECKOUT_SHARE_VIEW, false);
        data.showPostBookingAppRateCard = parseBoolean(map, KEY_SHOW_POSTBOOKING_APP_RATE_CARD);
        data.isLoginViewChatAppEnabled = parseBoolean(map, KEY_LOGIN_VIA_CHAT_APP_ENABLED);
        data.shouldShowTryOtherLoginOptions = parseBoolean(map, KEY_SHOULD_SHOW_TRY_OTHER_LOGIN_OPTIONS);
        data.isNewHotelCouponPageEnabled = parseBoolean(map, KEY_NEW_HOTEL_COUPON_PAGE, false);
        data.isNewHotelRatingReviewEnabled = parseBoolean(map, KEY_NEW_HOTEL_RATING_REVIEW, false);
        data.isAutocompleteV2Enabled = parseBoolean(map, KEY_AUTOCOMPLETE_V2, false);
        data.isSearchRearchitectureChangeEnabled = parseBoolean(map, KEY_SEARCH_RE_ARCH, false);
        data.shouldShowTax = parseBoolean(map, KEY_SHOW_TAXES);
        data.shouldSendLocUpdateGaEvent = parseBoolean(map, KEY_LOCATIION_UPDATE_GA_EVENTS);
        data.payLaterEnable = parseBoolean(map, PAY_LATER_ENABLE, true);
        data.swipeToBookEnable = parseBoolean(map, SWIPE_TO_BOOK, false);
        data.isFreeSearchDisabled = parseBoolean(map, FREE_SEARCH_CONFIGURATION, false);
        data.isLoggingForOtpDropEnabled = parseBoolean(map, LOG_OTP_DROP_ANDROID, false);
        data.isGuestLoginPersonalisationEnabled = parseBoolean(map, KEY_GUEST_LOGIN_PERSONALISATION,
                false);
        data.isPayNowNudgeViewChangesEnabled = parseBoolean(map, KEY_PAY_NOW_NUDGE_VIEW_CHANGES,
                false);
        data.isMicroStayEnabled = parseBoolean(map, KEY_MICROSTAY_ENABLED);
        data.isNotificationChannelsEnabled = parseBoolean(map, KEY_NOTIFICATION_CHANNELS_ENABLED,
                true);
        data.hotelDetailsMapUIImprovementsEnabled = parseBoolean(map,
                KEY_HOTEL_MAP_UI_IMPROVEMENT, false);
        data.isPaymentVerificationChangeEnabled = parseBoolean(map,
                IS_PAYMENT_VERIFICATION_CHANGE_ENABLED, false);
        data.shouldRefreshHotelPageIfInBackground = parseBoolean(map,
                KEY_HOTEL_DETAIL_BACKGROUND_STATE_REFRESH, true);

        data.gzipAbValue = parseInt(map, GZIP_ANALYTICS_VALUE);
        // isSocialLoginDisabled is read from KEY_SOCIAL_LOGIN_ENABLED, and the stored value is
        // whatever that key holds, not inverted.
        data.isSocialLoginDisabled = parseBoolean(map, KEY_SOCIAL_LOGIN_ENABLED,false);
        data.shouldShowAllHotelsIn2X2 = parseBoolean(map, KEY_ALL_HOTELS_2X2,false);
        data.showNewResultsMapUi = parseBoolean(map, KEY_NEW_RESULTS_MAP_UI, false);
        data.showNewGuidedFilterUi = parseBoolean(map, KEY_NEW_GUIDED_FILTER_UI,false);
        data.datePaxStatus = parseInt(map, KEY_DATE_PAX);
        data.ratePlanVariant = parseInt(map, KEY_RATE_PLAN);
        // The fallback is true while the field initializer is false.
        data.isBookingAnimV2 = parseBoolean(map, KEY_BOOKING_ANIM_V2, true);
        data.shouldSendGAEcomEvents = parseBoolean(map, KEY_GA_ECOMM_ENABLED, false);
        data.isNewSearch2Enabled = parseBoolean(map, KEY_NEW_SEARCH_2_ENABLED, false);
        data.isNewListingCardEnabled = parseBoolean(map, KEY_NEW_LISTING_CARD, false);
        // The fallback is true, but the field has no initializer, so it is false when no config
        // was parsed.
        data.showLocalitiesHeaderOnSearch2 = parseBoolean(map, KEY_SHOW_LOCALITIES_HEADER_ON_SEARCH_2, true);
        data.isBotManagerEnabled = parseBoolean(map, KEY_BOT_MANAGER_AUTH, false);
        data.isPaymentPageLazyDataEnabled = parseBoolean(map, KEY_PAYMENT_LAZY_DATA, false);
        data.isAutoOpenHce = parseInt(map, KEY_AUTO_OPEN_HCE);
        data.isPaymentExitPopupEnabled = parseBoolean(map, KEY_PAYMENT_EXIT_INTENT, false);
        // An absent key gives AssistMode.OYO_ASSIST (1). The field has no initializer, so it is 0
        // (HIDDEN) when no config is parsed.
        data.assistMode = parseInt(map, KEY_OYO_YO_ENABLED, AssistMode.OYO_ASSIST);
        data.showNewFiltersUi = parseBoolean(map, KEY_NEW_FILTERS_UI, false);
        data.isCancelFlowEnabled = parseBoolean(map, KEY_CANCEL_FLOW, false);
        data.isNewCancelFlowEnabled = parseBoolean(map, KEY_CANCEL_NEW_FLOW, false);
        data.shouldAskLocPermissionAtAuth = parseBoolean(map, KEY_ASK_LOCATION_PERMISSION_LOGIN, false);
        data.isRefundStatusVisible = parseBoolean(map, KEY_REFUND_STATUS, false);
        data.isFeedbackUiV2 = parseBoolean(map, KEY_FEEDBACK_UI, false);
        data.vaccineChangesOnListingPage = parseBoolean(map, KEY_VACCINE_CHANGES_LISTING, false);
        // An absent key gives SearchWidgetFlow.FALSE (0), the same as the initializer.
        data.shouldShowNewSearchWidget = parseInt(map, KEY_NEW_SEARCH_WIDGET, SearchWidgetFlow.FALSE);
        data.isPostCheckoutReferralV2 = parseBoolean(map, KEY_POST_CHECKOUT_REFERRAL, false);
        data.isBottomSheetAnimation = parseBoolean(map, KEY_BOTTOM_SHEET_ANIMATION, false);
        data.isSearchListingV2 = parseBoolean(map, KEY_SEARCH_LISTING_V2, false);
        data.shouldShowInAppRating = parseBoolean(map, KEY_IN_APP_RATING, false);
        data.historyDeleteMyBookingPage = parseBoolean(map, KEY_HISTORY_DELETE_MY_BOOKING, false);
        data.showShimmerOnNewListingPage = parseBoolean(map, KEY_SEARCH_LISTING_SHIMMER_VIEW, false);
        data.showSearchServiceDiscoverText = parseBoolean(map, KEY_SEARCH_SERVICE_DISCOVER_TEXT, false);
        data.isPaytmWalletSdkFlow = parseBoolean(map, KEY_PAYTM_WALLET_SDK, false);
        data.shouldRedirectToOyoCoin = parseBoolean(map, KEY_OYO_MONEY_LEDGER, false);
        data.showInviteAndEarnReferral = parseBoolean(map, KEY_INVITE_AND_EARN_REFERRAL, false);
        data.showHomePageReferralNudge = parseBoolean(map, KEY_HOME_PAGE_REFERRAL_NUDGE, false);
        data.isSp1Enabled = parseBoolean(map, KEY_SP1, false);
        data.shouldScheduleAlarmNotification = parseBoolean(map, KEY_ALARM_MANAGER_NOTIFICATIONS, false);
        data.isSp1DealsEnabled = parseBoolean(map, KEY_SP1_DEALS, false);
        data.isNewMyBookingsActivity = parseBoolean(map, KEY_NEW_MY_BOOKINGS, false);
        // The fallback is false against an initializer of true.
        data.isPaymentPageModifyEnabled = parseBoolean(map, KEY_PAYMENT_MODIFY, false);
        data.isBffBookingModifyMigrationEnable = parseBoolean(map, HEY_BFF_BOOKING_MODIFY_MIGRATION, false);
        data.unprocessed = parseInt(map, KEY_UNPROCESSED, UnprocessedFlow.sheetHidden);
        data.wizardPlusFeature = parseBoolean(map, KEY_WIZARD_PLUS, false);

        // Uses the two-argument parseInt, so an absent key gives 0, which equals
        // SP1ListingRedirection.SP1.
        data.sp1ListingRedirection = parseInt(map, KEY_SP1_LISTING_REDIRECTION);

        return data;
    }


    /**
     * Reads an int with 0 as the fallback for an absent key.
     */
    private static int parseInt(HashMap<String, String> map, String key) {
        return parseInt(map, key, 0);
    }

    /**
     * Presence of the key decides the result. An absent key or a null map gives false, and a
     * present key gives StringUtils4.toBoolean of its stored text.
     */
    private static boolean parseBoolean(HashMap<String, String> map, String key) {
        return map != null && map.containsKey(key) ? StringUtils4.toBoolean(map.get(key)) : false;
    }

    /**
     * Works like the overload above, but the caller picks the fallback. def is returned only for
     * an absent key or a null map; a present key always goes through StringUtils4.toBoolean.
     */
    private static boolean parseBoolean(HashMap<String, String> map, String key, boolean def) {
        return map != null && map.containsKey(key) ? StringUtils4.toBoolean(map.get(key)) : def;
    }

    /**
     * Present keys go through StringUtils4.toInt whatever their text. def only covers an absent
     * key or a null map.
     */
    private static int parseInt(HashMap<String, String> map, String key, int def) {
        return map != null && map.containsKey(key) ? StringUtils4.toInt(map.get(key)) : def;
    }

    @IntDef({HomeRatingReviewFlow.OLD, HomeRatingReviewFlow.LARGE, HomeRatingReviewFlow.SMALL})
    public @interface HomeRatingReviewFlow {
        int OLD = 0;
        int LARGE = 1;
        int SMALL = 2;
    }

    @IntDef({SavedHotelV2ConfigValue.DEFAULT, SavedHotelV2ConfigValue.V2_WITHOUT_BOOK_BUTTON,
            SavedHotelV2ConfigValue.V2_WITH_BOOK_BUTTON})
    public @interface SavedHotelV2ConfigValue {
        int DEFAULT = 0;
        int V2_WITHOUT_BOOK_BUTTON = 1;
        int V2_WITH_BOOK_BUTTON = 2;
    }

    @IntDef({PayNowNudgeConfigValue.CURRENT_NO_CHANGE, PayNowNudgeConfigValue.FLOATING_BLACK,
            PayNowNudgeConfigValue.FLOATING_YELLOW})
    public @interface PayNowNudgeConfigValue {
        int CURRENT_NO_CHANGE = 0;
        int FLOATING_BLACK = 1;
        int FLOATING_YELLOW = 2;
    }

    @IntDef({DatePaxStatus.DISABLED, DatePaxStatus.WITH_ANCHOR_VIEW, DatePaxStatus.WITHOUT_ANCHOR_VIEW})
    public @interface DatePaxStatus {
        int DISABLED = 0;
        int WITH_ANCHOR_VIEW = 1;
        int WITHOUT_ANCHOR_VIEW = 2;
    }

    @IntDef({RatePlanVariant.DISABLED, RatePlanVariant.WITH_UPDATED_MCR, RatePlanVariant.WITH_NEW_MRC_PAGE})
    public @interface RatePlanVariant {
        int DISABLED = 0;
        int WITH_UPDATED_MCR = 1;
        int WITH_NEW_MRC_PAGE = 2;
    }

    @IntDef({HceAutoOpen.DEFAULT, HceAutoOpen.UPCOMING_FOOTER, HceAutoOpen.UPCOMING_FOOTER_AUTO_OPEN})
    public @interface HceAutoOpen {
        int DEFAULT = 0;
        int UPCOMING_FOOTER = 1;
        int UPCOMING_FOOTER_AUTO_OPEN = 2;
    }

    /**
     * OYO_ASSIST is the parseMap fallback for assistMode, and HIDDEN is what that field holds when
     * no config is parsed.
     */
    @IntDef({AssistMode.HIDDEN, AssistMode.OYO_ASSIST, AssistMode.OYO_YO_WEB})
    public @interface AssistMode {
        int HIDDEN = 0;
        int OYO_ASSIST = 1;
        int OYO_YO_WEB = 2;
    }

    /**
     * FALSE is the fallback for shouldShowNewSearchWidget on both paths.
     */
    @IntDef({SearchWidgetFlow.FALSE, SearchWidgetFlow.TRUE_V1, SearchWidgetFlow.TRUE_V2,
            SearchWidgetFlow.TRUE_V3})
    public @interface SearchWidgetFlow {
        int FALSE = 0;
        int TRUE_V1 = 1;
        int TRUE_V2 = 2;
        int TRUE_V3 = 3;
    }

    /**
     * sheetHidden (2) is the fallback for unprocessed on both paths.
     */
    @IntDef({UnprocessedFlow.collapsedSheet, UnprocessedFlow.expandedSheet, UnprocessedFlow
            .sheetHidden})
    public @interface UnprocessedFlow {
        int collapsedSheet = 0;
        int expandedSheet = 1;
        int sheetHidden = 2;
    }

    /**
     * SP1 (0) matches the fallback of the plain parseInt overload used for sp1ListingRedirection.
     */
    @IntDef({SP1ListingRedirection.SP1, SP1ListingRedirection.Listing})
    public @interface SP1ListingRedirection {
        int SP1 = 0;
        int Listing = 1;
    }
}
