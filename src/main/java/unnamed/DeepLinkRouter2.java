/*
 * Turns an incoming deep-link Uri into a screen launch by testing it against a fixed, ordered list
 * of predicates and running the action of the first one that matches. The four public route* entry
 * points all call routeDeepLink. It returns whether the link was handled and can also pass a
 * screen label for analytics to an optional BooleanStringCallback. The predicates share the
 * pathSegment* helpers, which accept a path either as is or with a leading two-letter lowercase
 * segment, so "/chat" and "/en/chat" route the same way. Most actions build an Intent and start it
 * through startIntentWithExtras, which attaches the caller's Bundle under "intent_extras". Some
 * work runs later: on BackgroundExecutor, or after an asynchronous route resolution.
 */
package unnamed;

import com.google.androidbrowserhelper.trusted.TwaLauncher;

import androidx.browser.trusted.TrustedWebActivityIntentBuilder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.android.volley.VolleyError;
import com.lormevan.consumer.AppController;
import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.AccountDetailActivity;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.activity.LocationPermissionActivity;
import com.lormevan.consumer.activity.WebviewActivity;
import com.lormevan.consumer.api.model.CitiesManager;
import com.lormevan.consumer.api.model.City;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.RRV2BreadCrumbs;
import com.lormevan.consumer.api.model.RRV2Filters;
import com.lormevan.consumer.api.model.RouteResolverV2;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.api.model.Shortlist;
import com.lormevan.consumer.booking.ui.BookingsActivity;
import com.lormevan.consumer.booking.ui.BookingsListActivity;
import com.lormevan.consumer.brandlanding.view.BrandLandingActivity;
import com.lormevan.consumer.changelanguage.view.SwitchLanguageActivity;
import com.lormevan.consumer.core.api.model.LocationData;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.feedback.ui.FeedbackActivity;
import com.lormevan.consumer.foodMenu.view.FoodMenuActivity;
import com.lormevan.consumer.home.v2.model.HomePageV2FileCache;
import com.lormevan.consumer.homeyou.ui.MyAccountActivity;
import com.lormevan.consumer.hotel_v2.model.HotelMediaTagModel;
import com.lormevan.consumer.hotel_v2.view.hotelmediadetails.HotelMediaDetailsActivity;
import com.lormevan.consumer.hotelmap.ui.HotelLocationActivity;
import com.lormevan.consumer.instayfeedback.ui.InStayFeedbackActivity;
import com.lormevan.consumer.notification_center.NotificationCenterActivity;
import com.lormevan.consumer.offerzone.view.OfferZoneActivity;
import com.lormevan.consumer.oyocash.view.OyoCashDetailActivity;
import com.lormevan.consumer.oyocoin.view.OyoCoinPageActivity;
import com.lormevan.consumer.oyomoney.ui.WalletPageActivity;
import com.lormevan.consumer.oyowizard.ui.WizardPageActivity;
import com.lormevan.consumer.referral.milestone.view.RewardsActivity;
import com.lormevan.consumer.referral.milestone.viewmodel.RewardsPageVM;
import com.lormevan.consumer.referral.nudge.domain.model.HomeReferralNudgeConfig;
import com.lormevan.consumer.referral.ui.ReferralActivity;
import com.lormevan.consumer.search.results.request.SearchRequest;
import com.lormevan.consumer.softcheckin.model.SoftCheckInInitData;
import com.lormevan.consumer.softcheckin.view.SingleFrameContainerActivity;
import com.lormevan.consumer.userrating.UserFeedbackActivity;
import com.lormevan.consumer.wallets.ui.PaymentListActivity;
import com.lormevan.consumer.wizardplus.ui.fragments.BaseNavActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every member is static and the class keeps no state beyond its two constants, so the routing
 * helpers can be called from anywhere that has a Context.
 */
public class DeepLinkRouter2 {

    /**
     * Tag passed to DebugLogger2 for the routing traces in this class, including the per-branch
     * match messages and the final handled result.
     */
    public static final String LOG_TAG = "v11";

    /**
     * Slug fragments that mark a category listing link. Each is wrapped in dashes, so
     * isCategoryListingUri matches them only as whole words inside a slug: "123-budget-rooms"
     * contains "-budget-", but "budgetrooms" does not.
     */
    public static final String[] CATEGORY_SUFFIXES = {
            "-budget-", "-premium-", "-mid-range-", "-elite-", "-flagship-",
            "-studio-stay-", "-apartment-", "-villas-", "-luxury-hotel-"
    };

    /**
     * The four route* wrappers differ only in which of source, extras and callback they pass on;
     * the others are null, so branches that read source see null and branches that need a Bundle
     * create their own.
     */
    public static boolean routeUri(Context context, Uri uri) {
        return routeDeepLink(context, uri, null, null, null);
    }

    public static boolean routeUriWithBundle(Context context, Uri uri, Bundle extras) {
        return routeDeepLink(context, uri, null, extras, null);
    }

    public static boolean routeUriWithSource(Context context, Uri uri, String source) {
        return routeDeepLink(context, uri, source, null, null);
    }

    public static boolean routeUriWithCallback(Context context, Uri uri, String source, BooleanStringCallback callback) {
        return routeDeepLink(context, uri, source, null, callback);
    }

    /**
     * Predicates are tested in this order and only the first that matches acts, so order decides
     * between predicates that accept the same path. A "search" path with latitude and longitude
     * reaches the lat-lng branch before the city, townhouse, nearby and route-resolver tests,
     * which also accept "search". A handled result with a null screenName is possible for branches
     * that set no label, such as clipboard copy, storefront, call or location permission.
     */
    public static boolean routeDeepLink(Context context, Uri uri, String source, Bundle extras, BooleanStringCallback callback) {
        // A null Uri returns false before any logging, analytics or callback, so a caller's
        // callback is not invoked for it.
        if (uri == null) {
            return false;
        }
        // Starts true and is cleared only by branches that detect unusable input, or by the final
        // else. A branch that matches but then starts nothing, such as a wizard link while
        // isCanOpenWizardPage is false, still reports handled.
        boolean handled = true;
        // Label handed to the callback; it stays null unless the matched branch sets one.
        String screenName = null;
        if (isWizardPlusUri(uri)) {
            DebugLogger2.logWithTag(LOG_TAG, "isWizardPlus: true");
            // Opens the wizard-plus frame without consulting isCanOpenWizardPage, unlike the later
            // wizard branch, and sets no screen label.
            Intent intent = new Intent(context, BaseNavActivity.class);
            intent.putExtra("frame_type", "wizard_plus_base_frame");
            context.startActivity(intent);
        } else if (isCopyCodeUri(uri)) {
            DebugLogger2.logWithTag(LOG_TAG,"isCopyCodeUri: true");
            // Copies the text query value to the clipboard and shows a toast; no screen opens and
            // screenName stays null.
            AppUtils2.copyToClipboard(context, uri.getQueryParameter("text"));
            AppUtils2.showToastRes(R.string.coupon_code_copied);
        } else if (isFeedbackFormUri(uri)) {
            DebugLogger2.logWithTag(LOG_TAG,"isFeedbackFormUri: True");
            // openUserFeedback returns without starting anything when bookingId is missing or not
            // positive, yet this branch still reports handled.
            openUserFeedback(context,uri);
        } else if (isHotelIdSearchUri(uri)) {
            DebugLogger2.logWithTag(LOG_TAG,"isSearchHotelListUri: true");
            openHotelIdSearch(context, uri, source, extras);
            screenName = "Listing";
        } else if (isCityListingUri(uri)) {
            DebugLogger2.logWithTag(LOG_TAG,"isCityUri: true");
            // The city slug is pulled from the first path segment, so "/hotels-in-goa" gives
            // "goa".
            openCitySearch(context, extractCitySlug(uri), uri, source, extras);
            screenName = "Search Page 1";
        } else if (isReferralUri(uri)) {
            DebugLogger2.logWithTag(LOG_TAG,"isReferralUri: true");
            Intent intent = new Intent(context, ReferralActivity.class);
            // The full Uri string travels as deep_link and the caller's extras are attached; the
            // referral-offers branch below opens the same screen without extras.
            intent.putExtra("deep_link", uri.toString());
            startIntentWithExtras(context, intent, extras);
            screenName = "Invite and earn";
        } else if (isReferralNudgeUri(uri)) {
            DebugLogger2.logWithTag(LOG_TAG,"isReferralNudgeUri: true");
            // Reads cached home-page widget configs and shows a bottom sheet only if a
            // referral-nudge config is among them; otherwise nothing appears, though the link
            // still counts as handled.
            showHomeReferralNudgeIfAny(context);
            screenName = "Referral Nudge";
        } else if (isReferralOffersUri(uri)) {
            DebugLogger2.logWithTag(LOG_TAG,"isReferralOffersUri: true");
            Intent intent = new Intent(context, ReferralActivity.class);
            intent.putExtra("deep_link", uri.toString());
            context.startActivity(intent);
            screenName = "Referral Rewards";
        } else if (isAccountUri(uri)) {
            DebugLogger2.logWithTag(LOG_TAG,"isAccountUri: true");
            context.startActivity(new Intent(context, AccountDetailActivity.class));
            screenName = "Profile Page";
        } else if (isMoreUri(uri)) {
            DebugLogger2.logWithTag(LOG_TAG,"isYouSectionUri: true");
            startIntentWithExtras(context, new Intent(context, MyAccountActivity.class), extras);
            screenName = "HomeMyAccountScreen";
        } else if (isNearbyUri(uri)) {
            DebugLogger2.logWithTag(LOG_TAG,"isHotelV2LocationUri: true");
            // Coordinates come from the latitude and longitude parameters and the hotel id from
            // the path; openHotelLocation rejects a zero in any of them, and that turns this into
            // an unhandled link.
            boolean handledLoc = openHotelLocation(context,
                    StringUtils4.parseDouble(uri.getQueryParameter("latitude")),
                    StringUtils4.parseDouble(uri.getQueryParameter("longitude")),
                    uri.getQueryParameter("title"),
                    extractHotelId(uri));
            if (handledLoc) {
                screenName = "Hotel Details";
            } else {
                handled = false;
            }
        } else if (isShortHotelUri(uri) || isCategoryListingUri(uri)) {
            DebugLogger2.logWithTag(LOG_TAG, "isHotelUri: true");
            // The id is first read from the path: segment 1, or a wholly numeric segment 0. If
            // that yields 0, as for a category slug, the number before the first dash is tried,
            // e.g. "/456-budget-stay" gives 456.
            int hotelId = extractHotelId(uri);
            if (hotelId == 0) {
                hotelId = extractLeadingNumber(uri);
            }
            // With no id from either source the link is unhandled and no screen starts.
            if (hotelId == 0) {
                handled = false;
            } else {
                openHotelPageByCoordinates(context, hotelId, uri, source, extras);
                screenName = "Hotel page v2";
            }
        } else if (isMapsUri(uri)) {
            DebugLogger2.logWithTag(LOG_TAG,"isLocationUri: true");
            // For a geo or maps link this is the first "lat,lng" pair found in the whole Uri
            // string, e.g. "geo:12.97,77.59" gives "12.97,77.59".
            String location = extractLatLngFromUri(uri);
            if (!StringUtils4.isBlank(location)) {
                Bundle bundle = extras;
                SearchIntentFactory intentFactory = new SearchIntentFactory();
                Intent intent = intentFactory.createTaggedIntent(context, location, uri, source);
                startIntentWithExtras(context, intent, bundle);
                screenName = "Search Page 2";
            } else {
                handled = false;
            }
        } else if (isChatUri(uri)) {
            DebugLogger2.logWithTag(LOG_TAG,"isChatUri: true");
            ChatLauncher.openChatWithUri(context, uri);
            screenName = "Chat Page";
        } else if (isStorefrontUri(uri)) {
            DebugLogger2.logWithTag(LOG_TAG,"isStorefrontUri: true");
            // Storefront work runs through BackgroundExecutor, so this method returns true before
            // the city lookup finishes and sets no screen label.
            BackgroundExecutor.getInstance().executeInBackground(() ->
                    openStorefront(context, uri));
        } else if (isMoneyWalletUri(uri)) {
            DebugLogger2.logWithTag(LOG_TAG,"isAcmeWalletUri: true");
            context.startActivity(new Intent(context, WalletPageActivity.class));
            screenName = "Acme Money Page";
        }else if (isCoinUri(uri)) {
            DebugLogger2.logWithTag(LOG_TAG,"isAcmeCoinUri: true");
            context.startActivity(new Intent(context, OyoCoinPageActivity.class));
            screenName = "Acme Coin Page";
        } else if(isSoftCheckInUri(uri)){
            DebugLogger2.logWithTag(LOG_TAG,"isSoftCheckInUri: true");
            // SoftCheckInInitData is built from the whole Uri by its builder and travels as a
            // single extra alongside the frame type.
            Intent intent = new Intent(context, SingleFrameContainerActivity.class);
            intent.putExtra("frame_type", "soft_check_in_frame");
            intent.putExtra("soft_check_in_data",
                    SoftCheckInInitData.Builder.Companion.getBuilder(uri).build());
            context.startActivity(intent);
            screenName = "softcheckIn";
        } else if (isFeedbackUri(uri)) {
            DebugLogger2.logWithTag(LOG_TAG,"isFeedbackUri: true");
            context.startActivity(new Intent(context, FeedbackActivity.class));
            screenName = "Help us improve";
        } else if (isInStayFeedbackUri(uri)) {
            DebugLogger2.logWithTag(LOG_TAG,"isInStayFeedbackUri: true");
            Intent intent = new Intent(context, InStayFeedbackActivity.class);
            // The feedback screen reads the booking id as an int.
            intent.putExtra("booking_id", StringUtils4.getInt(uri.getQueryParameter("bookingId")));
            context.startActivity(intent);
            screenName = "Instay feedback";
        } else if (isFaqUri(uri)) {
            DebugLogger2.logWithTag(LOG_TAG,"isFaqUri: true");
            AppUtils.openFaq(context);
            screenName = "FAQ";
        } else if (isLocationUri(uri)) {
            DebugLogger2.logWithTag(LOG_TAG,"isLatLngUri: true");
            // isLocationUri has already required lat and lng to be present. openLocationDeepLink
            // returns false when either parses to zero, and that becomes the handled result.
            handled = openLocationDeepLink(context, uri,
                    StringUtils4.parseDouble(uri.getQueryParameter("lat")),
                    StringUtils4.parseDouble(uri.getQueryParameter("lng")),
                    uri.getQueryParameter("name"), source, extras);
            screenName = "Search Page 2";
        } else if (isMyBookingUri(uri)) {
            DebugLogger2.logWithTag(LOG_TAG, "isMybookingUri: true");
            // The confirmation screen receives bookingId, view and display_mode from the query
            // plus the full Uri string.
            BookingConfirmationIntentBuilder confirmationIntentBuilder =
                    new BookingConfirmationIntentBuilder(context);
            confirmationIntentBuilder.setBookingId(uri.getQueryParameter("bookingId"));
            confirmationIntentBuilder.setView(uri.getQueryParameter("view"));
            confirmationIntentBuilder.setUrl(uri.toString());
            confirmationIntentBuilder.setDisplayMode(uri.getQueryParameter("display_mode"));
            context.startActivity(confirmationIntentBuilder.build());
            screenName = "Booking Confirmation";
        } else if (isPaymentPageUri(uri)) {
            DebugLogger2.logWithTag(LOG_TAG,"isPaymentPageUri: true");
            // The payment intent gets bookingId, hotelId and prepaid_payment_type as raw strings;
            // isPaymentPageUri required only bookingId to be present.
            Intent intent = new PaymentIntentFactory().createPrepaidPaymentIntent(
                    context,
                    uri.getQueryParameter("bookingId"),
                    uri.getQueryParameter("hotelId"),
                    uri.getQueryParameter("prepaid_payment_type"));
            context.startActivity(intent);
            screenName = "Payment Page";
        } else if (isModifyBookingUri(uri)) {
            DebugLogger2.logWithTag(LOG_TAG,"isModifyBookingUri: true");
            // Same builder as the my-booking branch, but without view and with
            // setModifiable(TRUE); isModifyBookingUri already required bookingId.
            BookingConfirmationIntentBuilder confirmationIntentBuilder =
                    new BookingConfirmationIntentBuilder(context);
            confirmationIntentBuilder.setBookingId(uri.getQueryParameter("bookingId"));
            confirmationIntentBuilder.setUrl(uri.toString());
            confirmationIntentBuilder.setDisplayMode(uri.getQueryParameter("display_mode"));
            confirmationIntentBuilder.setModifiable(Boolean.TRUE);
            context.startActivity(confirmationIntentBuilder.build());
            screenName = "Booking Confirmation";
        } else if (isSearchLatLngUri(uri)) {
            DebugLogger2.logWithTag(LOG_TAG,"isAcmeWebSearchLatLngUri: true");
            Bundle bundle = extras;
            handled = openLocationDeepLink(context, uri,
                    StringUtils4.parseDouble(uri.getQueryParameter("latitude")),
                    StringUtils4.parseDouble(uri.getQueryParameter("longitude")),
                    uri.getQueryParameter("location"),
                    source,
                    bundle);
            screenName = "Search Page 2";
        } else if (isSearchCityUri(uri)) {
            DebugLogger2.logWithTag(LOG_TAG,"isAcmeWebSearchCityUri: true");
            Bundle bundle = extras;
            String city = uri.getQueryParameter("city");
            // An empty "city=" value passes isSearchCityUri, because presence is all it checks,
            // but is rejected here as unhandled.
            if (!TextUtils.isEmpty(city)) {
                openCitySearch(context, city, uri, source, bundle);
                screenName = "Search Page 1";
            } else {
                handled = false;
            }
        } else if (isSharedShortlistUri(uri)) {
            DebugLogger2.logWithTag(LOG_TAG,"isSharedShortlistUri: true");
            Bundle bundle = extras;
            // The shortlist id is the segment after "share/shortlists", with a locale prefix
            // skipped: "/en/share/shortlists/abc" gives "abc".
            String shortlistId = getPathSegmentAfterLocale(uri, 2);
            if (!TextUtils.isEmpty(shortlistId)) {
                openSharedShortlist(context, shortlistId, uri, source, bundle);
                screenName = "Listing";
            } else {
                handled = false;
            }
        } else if (isSharedTextLinkUri(uri)) {
            DebugLogger2.logWithTag(LOG_TAG,"isSharedTextLinkUri: true");
            Bundle bundle = extras;
            // SharedTextLinkHandler is given only the context and extras, not the Uri.
            new SharedTextLinkHandler(context, bundle).handle();
        } else if (isWizardLandingUri(uri)) {
            DebugLogger2.logWithTag(LOG_TAG,"isWizardPlusLandingUri: true");
            String referralCode = uri.getQueryParameter("referral");
            String sourceWizardPlus = uri.getQueryParameter("source");
            // The referral and source query values are read before the deferred call. The bottom
            // sheet is shown from BackgroundExecutor, and its method needs the context to be a
            // BaseActivity.
            BackgroundExecutor.getInstance().execute(() ->
                    showWizardPlusBottomSheet(context, referralCode, sourceWizardPlus));
        } else if (isWizardUri(uri)) {
            DebugLogger2.logWithTag(LOG_TAG,"isWizardLandingUri: true");
            // When isCanOpenWizardPage is false no screen starts and screenName stays null.
            if (AbConfigManager.getInstance().isCanOpenWizardPage()) {
                if (AbConfigManager.getInstance().isWizardPlusFeature()) {
                    boolean isUpgrade = Boolean.parseBoolean(uri.getQueryParameter("upgrade"));
                    Intent intent = new Intent(context, BaseNavActivity.class);
                    intent.putExtra("frame_type", "wizard_plus_base_frame");
                    String referralCode = uri.getQueryParameter("referral");
                    // A caller-supplied Bundle is modified in place: the upgrade flag and referral
                    // code are written into it, and the same object travels as "intent_extras".
                    if (extras == null) {
                        extras = new Bundle();
                    }
                    extras.putBoolean("wizard_tier_upgrade", isUpgrade);
                    extras.putString("referal_code", referralCode);
                    intent.putExtra("intent_extras", extras);
                    context.startActivity(intent);
                    screenName = "Wizard Plus Nav Bar Activity";
                } else {
                    // The older wizard page receives the upgrade flag and referral code as direct
                    // intent extras rather than inside the Bundle.
                    boolean isUpgrade = Boolean.parseBoolean(uri.getQueryParameter("upgrade"));
                    String referralCode = uri.getQueryParameter("referral");
                    Intent intent = new Intent(context, WizardPageActivity.class);
                    intent.putExtra("wizard_tier_upgrade", isUpgrade);
                    intent.putExtra("referal_code", referralCode);
                    intent.putExtra("intent_extras", extras);
                    context.startActivity(intent);
                    screenName = "Wizard Activity";
                }
            }
        } else if (isRenewWizardUri(uri)) {
            DebugLogger2.logWithTag(LOG_TAG,"isWizardRenewalUri: true");
            if (AbConfigManager.getInstance().isCanOpenWizardPage()) {
                boolean isWizardPlusFeature = AbConfigManager.getInstance().isWizardPlusFeature();
                // isWizardPlusFeature picks the activity. frame_type is set in both cases. Only
                // the wizard-plus path adds a landing-flow key to extras, creating a Bundle if the
                // caller gave none.
                Intent intent =
                        new Intent(context, isWizardPlusFeature ?
                                BaseNavActivity.class :
                                WizardPageActivity.class);
                intent.putExtra("frame_type",
                        "wizard_plus_base_frame");
                if (isWizardPlusFeature) {
                    if (extras == null) {
                        extras = new Bundle();
                    }
                    extras.putString("wizard_landing_flow",
                            "wizard_plus_plans");
                    screenName = "Wizard Plus Nav Bar Activity";
                } else {
                    intent.putExtra("wizard_renewal", true);
                    screenName = "Wizard Activity";
                }
                intent.putExtra("intent_extras", extras);
                context.startActivity(intent);
            }
        } else if (isReferWizardUri(uri)) {
            DebugLogger2.logWithTag(LOG_TAG,"isWizardReferralUri: true");
            // Unlike the renew branch, this one does not check isCanOpenWizardPage, so a
            // refer-wizard link starts a wizard screen whatever that setting is.
            boolean isWizardPlusFeature = AbConfigManager.getInstance().isWizardPlusFeature();
            Intent intent = new Intent(context, isWizardPlusFeature ?
                    BaseNavActivity.class :
                    WizardPageActivity.class);
            if (isWizardPlusFeature) {
                if (extras == null) {
                    extras = new Bundle();
                }
                intent.putExtra("frame_type",
                        "wizard_plus_base_frame");
                extras.putString("wizard_landing_flow",
                        "wizard_plus_referral");
                screenName = "Wizard Plus Nav Bar Activity";
            } else {
                intent.putExtra("wizard_referral", true);
                screenName = "Wizard Activity";
            }
            intent.putExtra("intent_extras", extras);
            context.startActivity(intent);
        } else if (isDealsUri(uri)) {
            DebugLogger2.logWithTag(LOG_TAG,"isWebDealUrl: true");
            // An empty or null source is replaced by "Deep Link" before openDealSearch.
            openDealSearch(context, uri, TextUtils.isEmpty(source)? "Deep Link": source, extras);
            screenName = "Search Activity";
        } else if (isBookingsListingUri(uri)) {
            DebugLogger2.logWithTag(LOG_TAG,"isBookingsListUri: true");
            // AbConfigManager chooses between the two bookings list screens.
            Intent intent = new Intent(context, AbConfigManager.getInstance().isNewMyBookingsActivity() ?
                    BookingsListActivity.class :
                    BookingsActivity.class);
            context.startActivity(intent);
            screenName = "My bookings";
        } else if (isAssistUri(uri)) {
            DebugLogger2.logWithTag(LOG_TAG,"isAcmeAssistUri: true");
            // The booking_id query value, in its underscore form, is the only part of the link the
            // web view builder receives.
            context.startActivity(new WebViewIntentBuilder(context).withId(uri.getQueryParameter("booking_id")).buildIntent());
            screenName = "Web View";
        } else if (isLocationPermissionUri(uri)) {
            DebugLogger2.logWithTag(LOG_TAG,"isLocationPermissionUri: true");
            // The source is read from the calling BaseActivity when there is one, otherwise null.
            // The permission screen is started for result with request code 1028, so the calling
            // activity receives the outcome.
            String source1 = context instanceof BaseActivity ?
                    ((BaseActivity) context).getSource() : null;
            Intent permissionIntent = new Intent(context, LocationPermissionActivity.class);
            permissionIntent.putExtra("source", source1);
            permissionIntent.putExtra("should show settings popup", true);
            ((Activity) context).startActivityForResult(permissionIntent, 1028);
        } else if (isCashUri(uri)) {
            DebugLogger2.logWithTag(LOG_TAG,"isAcmeCashUri: true");
            openCashDetails(context, uri);
            screenName = "ACME Cash page";
        } else if(isBrandsUri(uri)){
            DebugLogger2.logWithTag(LOG_TAG,"isBrandLandingUri: true");
            // The brand category is the segment after "brands", with the locale skipped, and is
            // lower-cased unless blank: "/brands/Premium" gives "premium".
            String brandCategory = getPathSegmentAfterLocale(uri,1);
            Intent intent = new Intent(context, BrandLandingActivity.class);
            intent.putExtra("brand_category_id",
                            !StringUtils4.isBlank(brandCategory)
                                ? brandCategory.toLowerCase()
                                : brandCategory);
            context.startActivity(intent);
            screenName = "Brand Landing page";
        } else if (isCallUri(uri)) {
            DebugLogger2.logWithTag(LOG_TAG,"isCallUri: true");
            // Dials the segment after "call" using the application instance from AppController
            // rather than the given context; no screen label is set.
            AppUtils2.dialPhone(AppController.getInstance(), getPathSegmentAfterLocale(uri, 1));
        }else if(isContestUri(uri)){
            DebugLogger2.logWithTag(LOG_TAG,"isContestUri: true");
            // A contest link without an id segment is unhandled. Otherwise the contest id itself
            // becomes the screen label, and the screen_name query value goes to the contest
            // screen.
            String contestId = getPathSegmentAfterLocale(uri, 1);
            if (StringUtils4.isBlank(contestId)) {
                handled = false;
            } else {
                String screenName1 = uri.getQueryParameter("screen_name");
                context.startActivity(new ShakeAndWinIntentFactory().createIntent(context,contestId,screenName1));
                screenName = contestId;
            }
        }else if(isWebLinkUri(uri)){
            DebugLogger2.logWithTag(LOG_TAG,"isWebLinkUrl: true");
            openWebLink(context, uri);
            screenName = "Web View";
        }else if(isYoUri(uri)){
            DebugLogger2.logWithTag(LOG_TAG,"isAcmeYoUri: true");
            context.startActivity(new WebViewIntentBuilder(context).appendQueryParams(uri).buildIntent());
            screenName = "Web View";
        }else if(isOnlineCheckInUri(uri)){
            DebugLogger2.logWithTag(LOG_TAG,"isOnlineCheckInUri: true");
            openOnlineCheckIn(context, uri);
            screenName = "Web View";
        }else if (isWebTownhouseUri(uri)){
            DebugLogger2.logWithTag(LOG_TAG,"isWebTownhouseUrl: true");
            openTownhouseWebView(context,uri);
            screenName = "Web View";
        }else if (isIrctcUri(uri)){
            DebugLogger2.logWithTag(LOG_TAG,"isWebIrctcUrl: true");
            openIrctcWebView(context,uri);
            screenName = "Web View";
        }else if(isNearbySearchUri(uri)){
            DebugLogger2.logWithTag(LOG_TAG,"isAcmeSearchNearBy: true");
            openNearbySearchDeepLink(context,uri,extras);
            screenName = "Search Activity";
        } else if (isUpgradeBookingUri(uri)) {
            DebugLogger2.logWithTag(LOG_TAG,"isUpgradeBookingUri: true");
            HashMap<String, String> httpHeaders = new HashMap<>();
            // The headers always carry User-Agent "mobile". The access token is added only when
            // the link's own host equals the expected domain or ends with a dot and that domain,
            // as the regex tests.
            String upgradeHost = uri.getHost();
            if (!StringUtils4.isBlank(upgradeHost) &&
                    upgradeHost.matches(".*[.]lodging\\.example$|^lodging\\.example$")) {
                httpHeaders.put("access_token", ApiHeaders.getAccessToken());
            }
            httpHeaders.put("User-Agent","mobile");
            // Opens the link in a web view with these headers; no screen label is set, so callers
            // get handled=true with a null name.
            AppUtils2.openWebviewLink(context, uri.toString(), true,
                                      httpHeaders,false);
        } else if(isHomeUri(uri)){
            DebugLogger2.logWithTag(LOG_TAG,"isHomeUri: true");
            // AuthRedirectHandler builds the home intent from the context alone; nothing from the
            // Uri is passed.
            context.startActivity(new AuthRedirectHandler().createHomeIntent(context));
            screenName = "Home Page";
        } else if(isNotificationsUri(uri)){
            DebugLogger2.logWithTag(LOG_TAG,"isNotificationsUri: true");
            context.startActivity(new Intent(context, NotificationCenterActivity.class));
            screenName = "Notification Centre";
        } else if(isSavedHotelsUri(uri)){
            DebugLogger2.logWithTag(LOG_TAG,"isSavedHotelsUri: true");
            startIntentWithExtras(context, new SavedHotelsIntentFactory().buildIntent(context), extras);
            screenName = "Saved Hotels";
        }else if(isOfferZoneUri(uri)){
            DebugLogger2.logWithTag(LOG_TAG,"isOfferZoneUri: true");
            startIntentWithExtras(context, new Intent(context, OfferZoneActivity.class), extras);
            screenName = "Offer zone page";
        }else if(isWalletsUri(uri)){
            DebugLogger2.logWithTag(LOG_TAG,"isAllWalletsUrl: true");
            context.startActivity(new Intent(context, PaymentListActivity.class));
            screenName = "Payment Options";
        }else if(isRewardsUri(uri)){
            DebugLogger2.logWithTag(LOG_TAG, "isRewardsUri: true");
            String rewardsType = getPathSegmentAfterLocale(uri, 1);
            String contestId = uri.getQueryParameter("contest_id");
            Intent intent = new Intent(context, RewardsActivity.class);
            // The rewards type is the segment after "rewards": "/rewards/coins?contest_id=7" puts
            // "coins" and "7" into RewardsPageVM, with the third argument null.
            intent.putExtra("data",
                    new RewardsPageVM(rewardsType, contestId, null));
            context.startActivity(intent);
            screenName = "Referral Rewards";
        }else if(isRewardsOffersUri(uri)){
            DebugLogger2.logWithTag(LOG_TAG,"isRewardsOffersUri: true");
            context.startActivity(new RewardsOffersIntentFactory().createIntent(context, uri, extras));
            screenName = "Rewards Offers";
        } else if (isLoginUri(uri)) {
            DebugLogger2.logWithTag(LOG_TAG,"isLoginUri: true");
            // Login is requested only when the context implements LoginHost and the session is
            // either logged out or registered. Otherwise nothing happens, but the branch still
            // sets the onboarding label.
            if (context instanceof LoginHost) {
                if (!UserSession.isLoggedIn() || UserSession.getInstance().isRegistered()) {
                    ((LoginHost) context).requestLogin(null);
                }
            }
            screenName = "On Boarding Page";
        } else if(isAuthVerificationUri(uri)){
            DebugLogger2.logWithTag(LOG_TAG,"isAuthVerificationUri: true");
            // Same check and action as the login link above.
            if (context instanceof LoginHost) {
                if (!UserSession.isLoggedIn() || UserSession.getInstance().isRegistered()) {
                    ((LoginHost) context).requestLogin(null);
                }
            }
            screenName = "On Boarding Page";
        } else if(isChangeLanguageUri(uri)){
            DebugLogger2.logWithTag(LOG_TAG,"isChangeLanguageUri: true");
            Intent intent=new Intent(context, SwitchLanguageActivity.class);
            // The locale comes from the link's query; the source is fixed to "Home Page".
            intent.putExtra("locale", uri.getQueryParameter("locale"));
            intent.putExtra("source","Home Page");
            context.startActivity(intent);
            screenName = "Language selection";
        } else if (isHotelLocationUri(uri)) {
            DebugLogger2.logWithTag(LOG_TAG,"isHotelLocationUri: true");
            // The bookingId query value is passed as the id argument of openHotelLocation, and a
            // zero for it, lat or lng makes the link unhandled with no label.
            boolean handledLoc = openHotelLocation(context,
                    StringUtils4.parseDouble(uri.getQueryParameter("lat")),
                    StringUtils4.parseDouble(uri.getQueryParameter("lng")),
                    uri.getQueryParameter("name"),
                    StringUtils4.parseInt(uri.getQueryParameter("bookingId"))
            );
            if (handledLoc) {
                screenName = "Hotel Details";
            } else {
                screenName = null;
                handled = false;
            }
        } else if (isRouteResolverUri(uri)) {
            DebugLogger2.logWithTag(LOG_TAG,"isRouteResolverUrl: true");
            // resolveRouteAndOpen only starts an asynchronous lookup and the screen opens later in
            // its listener, so handled=true and the label are reported before the outcome is
            // known.
            resolveRouteAndOpen(context, uri);
            screenName = "Search Activity";
        } else if (isFoodOrderUri(uri)) {
            // isFoodOrderUri already required bookingId and mealType; this branch writes no debug
            // trace.
            openFoodMenu(uri, context);
            screenName = "Booking Confirmation";
        } else if (isImClientUri(uri)) {
            DebugLogger2.logWithTag(LOG_TAG,"isUDeskUrl: true");
            openUDeskWebView(context,uri);
            screenName = "Web View";
        } else if (isPlayAndWinUri(uri)) {
            DebugLogger2.logWithTag(LOG_TAG,"isGameZoneUrl: true");
            openGameZoneWebView(context,uri);
            screenName = "Web View";
        } else {
            // No predicate matched: nothing starts and the result is false.
            screenName = null;
            handled = false;
        }

        // Analytics tracking and typeform handling run only for handled links, after the branch's
        // action has been started or queued.
        if (handled) {
            GaEventTracker.trackDeepLinkEvent(uri);
            AppUtils2.handleTypeformResult(uri);
        }

        // The callback, when given, receives the same handled value that is returned, along with
        // the screen label.
        if (callback != null) {
            callback.onResult(handled, screenName);
        }
        DebugLogger2.logWithTag(LOG_TAG, "handled: " + handled);
        return handled;
    }

    // Skips a leading two-letter locale segment before reading the segment at the index.
    public static String getPathSegmentAfterLocale(Uri uri, int index) {
        // Example: for "/en/h/123" and index 1 the segments are [en, h, 123]; "en" looks like a
        // locale, so the index becomes 2 and "123" is returned. The first bounds check uses the
        // unshifted index; the second catches a shift past the end, as with "/en/h", where index 2
        // does not exist.
        if (uri == null) {
            return null;
        }
        List<String> pathSegments = uri.getPathSegments();
        // An empty path, or an index beyond the raw list, returns null before any locale
        // adjustment.
        if (AppUtils2.isNullOrEmptyCollection(pathSegments) || !AppUtils2.isValidIndex(pathSegments, index)) {
            return null;
        }

        // Only two lowercase ASCII letters count, so "EN" or "eng" leave the index unchanged,
        // while any such segment, such as "go", is treated as a locale.
        if (AppUtils2.isValidIndex(pathSegments, 0) && pathSegments.get(0).matches("[a-z]{2}")) {
            index++;
        }
        if (!AppUtils2.isValidIndex(pathSegments, index)) {
            return null;
        }
        return pathSegments.get(index);
    }

    /**
     * Compares the segment at index ignoring case. If that fails and the first segment is two
     * lowercase letters, it retries one place further. "/en/chat" with index 0 fails on "en", then
     * compares "chat" and returns true; "/chat" matches directly. Blank segments never match.
     */
    public static boolean pathSegmentEquals(
            Uri uri, int index, String expectedSegment) {
        if (uri == null) {
            return false;
        }
        List<String> pathSegments = uri.getPathSegments();
        boolean isFirstLevelSegmentEqualToExpected = false;
        if (!AppUtils2.isNullOrEmptyCollection(pathSegments) &&
                AppUtils2.isValidIndex(pathSegments, index) &&
                !StringUtils4.isBlank(pathSegments.get(index))) {
            isFirstLevelSegmentEqualToExpected = pathSegments.get(index).equalsIgnoreCase(expectedSegment);
        }

        // The retry always reads index+1, so for index 1 on "/en/share/shortlists" segment 2,
        // "shortlists", is compared.
        int secondIndex = index + 1;
        if (!isFirstLevelSegmentEqualToExpected &&
                AppUtils2.isValidIndex(pathSegments, 0) &&
                pathSegments.get(0).matches("[a-z]{2}") &&
                AppUtils2.isValidIndex(pathSegments, secondIndex) &&
                !StringUtils4.isBlank(pathSegments.get(secondIndex))) {
            return pathSegments.get(secondIndex).equalsIgnoreCase(expectedSegment);
        } else {
            return isFirstLevelSegmentEqualToExpected;
        }
    }

    /**
     * Same two-step lookup as pathSegmentEquals, but the segment must match the whole regular
     * expression through String.matches, so "[0-9]+" accepts "123" but not "123-budget".
     */
    public static boolean pathSegmentMatches(
            Uri uri, int index, String expectedRegex) {
        if (uri == null) {
            return false;
        }
        List<String> pathSegments = uri.getPathSegments();
        boolean isFirstLevelSegmentMatchExpectedRegex = false;
        if (!AppUtils2.isNullOrEmptyCollection(pathSegments) &&
                AppUtils2.isValidIndex(pathSegments, index) &&
                !StringUtils4.isBlank(pathSegments.get(index))) {
            isFirstLevelSegmentMatchExpectedRegex = pathSegments.get(index).matches(expectedRegex);
        }

        int secondIndex = index + 1;
        if (!isFirstLevelSegmentMatchExpectedRegex &&
                AppUtils2.isValidIndex(pathSegments, 0) &&
                pathSegments.get(0).matches("[a-z]{2}") &&
                AppUtils2.isValidIndex(pathSegments, secondIndex) &&
                !StringUtils4.isBlank(pathSegments.get(secondIndex))) {
            return pathSegments.get(secondIndex).matches(expectedRegex);
        } else {
            return isFirstLevelSegmentMatchExpectedRegex;
        }
    }

    /**
     * Same two-step lookup with a case-sensitive substring test, e.g. "-hotels-in-" is found in
     * "cheap-hotels-in-goa".
     */
    public static boolean pathSegmentContains(
            Uri uri, int index, String expectedSegment) {
        if (uri == null) {
            return false;
        }
        List<String> pathSegments = uri.getPathSegments();
        boolean isFirstLevelSegmentContainsExpectedSegment = false;
        if (!AppUtils2.isNullOrEmptyCollection(pathSegments) &&
                AppUtils2.isValidIndex(pathSegments, index) &&
                !StringUtils4.isBlank(pathSegments.get(index))) {
            isFirstLevelSegmentContainsExpectedSegment = pathSegments.get(index).contains(expectedSegment);
        }

        int secondIndex = index + 1;
        if (!isFirstLevelSegmentContainsExpectedSegment &&
                AppUtils2.isValidIndex(pathSegments, 0) &&
                pathSegments.get(0).matches("[a-z]{2}") &&
                AppUtils2.isValidIndex(pathSegments, secondIndex) &&
                !StringUtils4.isBlank(pathSegments.get(secondIndex))) {
            return pathSegments.get(secondIndex).contains(expectedSegment);
        } else {
            return isFirstLevelSegmentContainsExpectedSegment;
        }
    }

    /**
     * Same two-step lookup with a case-sensitive prefix test, so "search" accepts both "search"
     * and "searchresults".
     */
    public static boolean pathSegmentStartsWith(
            Uri uri, int index, String expectedSegment) {
        if (uri == null) {
            return false;
        }
        List<String> pathSegments = uri.getPathSegments();
        boolean isFirstLevelSegmentStartsWithExpectedSegment = false;
        if (!AppUtils2.isNullOrEmptyCollection(pathSegments) &&
                AppUtils2.isValidIndex(pathSegments, index) &&
                !StringUtils4.isBlank(pathSegments.get(index))) {
            isFirstLevelSegmentStartsWithExpectedSegment = pathSegments.get(index).startsWith(expectedSegment);
        }

        int secondIndex = index + 1;
        if (!isFirstLevelSegmentStartsWithExpectedSegment &&
                AppUtils2.isValidIndex(pathSegments, 0) &&
                pathSegments.get(0).matches("[a-z]{2}") &&
                AppUtils2.isValidIndex(pathSegments, secondIndex) &&
                !StringUtils4.isBlank(pathSegments.get(secondIndex))) {
            return pathSegments.get(secondIndex).startsWith(expectedSegment);
        } else {
            return isFirstLevelSegmentStartsWithExpectedSegment;
        }
    }

    /**
     * False for a null Uri. A parameter present with an empty value, as in "?city=", counts as
     * present, because Android's getQueryParameter returns an empty string for it rather than
     * null.
     */
    public static boolean hasQueryParameter(Uri uri, String key) {
        return uri != null && uri.getQueryParameter(key) != null;
    }

    /**
     * Reads the hotel id from the second segment with the locale skipped, so "/h/456" gives 456.
     * When that segment is blank, a wholly numeric first segment is used, so "/789" gives 789. Any
     * non-blank text in the second segment goes to StringUtils4.parseInt, whatever the first
     * segment is.
     */
    public static int extractHotelId(Uri uri) {
        String city = getPathSegmentAfterLocale(uri, 1);
        String hotelId;
        if (StringUtils4.isBlank(city)) {
            hotelId = "";
            if (pathSegmentMatches(uri, 0, "[0-9]+")) {
                hotelId = getPathSegmentAfterLocale(uri, 0);
            }
        } else {
            hotelId = city;
        }
        return StringUtils4.parseInt(hotelId);
    }

    /**
     * Returns the text after the first "hotels-in-" in the first segment (locale skipped), else
     * the text after the second marker, else null. "cheap-hotels-in-goa" gives "goa"; later
     * segments are ignored.
     */
    public static String extractCitySlug(Uri uri) {
        String cityString = getPathSegmentAfterLocale(uri, 0);
        String slug = null;
        if (!StringUtils4.isBlank(cityString)) {
            String hotelsInSuffixKey = "hotels-in-";
            int startIndex = cityString.indexOf(hotelsInSuffixKey);
            if (startIndex != -1) {
                slug = cityString.substring(startIndex + hotelsInSuffixKey.length());
            } else {
                String oyosInSuffixKey = "oyos-in-";
                startIndex = cityString.indexOf(oyosInSuffixKey);
                if (startIndex != -1) {
                    slug = cityString.substring(startIndex + oyosInSuffixKey.length());
                }
            }
        }
        return slug;
    }

    /** The name a search tag stands for: the tag up to its first underscore ("goa_beach" gives "goa"). */
    public static String getCityName(String tag) {
        // A null tag gives -1 here and is returned unchanged as null.
        int end = tag == null ? -1 : tag.indexOf('_');
        return end == -1 ? tag : tag.substring(0, end);
    }

    /**
     * True when the Uri text contains "/maps" with a non-empty q parameter, or contains "geo:"
     * anywhere, as in "geo:12.97,77.59". Every call also logs the whole Uri under the "loc" tag.
     */
    public static boolean isMapsUri(Uri uri) {
        if (uri == null) {
            return false;
        }
        DebugLogger2.logWithTag("loc", uri.toString());
        String url = uri.toString();
        boolean isMapsUrl = url.contains("/maps");

        if (isMapsUrl && !TextUtils.isEmpty(uri.getQueryParameter("q"))) {
            return true;
        }
        return url.contains("geo:");
    }

    public static String extractLatLngFromUri(Uri uri) {
        if (isMapsUri(uri)) {
            // The pattern takes the first comma-separated pair of optionally signed decimals
            // anywhere in the Uri text, query included.
            Matcher matcher = Pattern.compile("([-+]?[0-9]*\\.?[0-9]*,[-+]?[0-9]*\\.?[0-9]*)").matcher(uri.toString());
            if (matcher.find()) {
                return matcher.group();
            }
        }
        // Null for non-map links and when no pair is found; routeDeepLink then marks the link
        // unhandled.
        return null;
    }

    public static boolean isHotelIdSearchUri(Uri uri) {
        return pathSegmentEquals(uri, 0, "hotelid_search");
    }

    /**
     * Calls getPathSegments on the Uri directly, so it needs a non-null Uri; routeDeepLink rules
     * out null before reaching it.
     */
    public static boolean isCityListingUri(Uri uri) {
        return !AppUtils2.isNullOrEmptyCollection(uri.getPathSegments()) &&
                (pathSegmentEquals(uri, 0, "hotels-in-") || pathSegmentContains(uri, 0, "oyos-in-"));
    }

    /**
     * Either "h" or a wholly numeric value as the first segment, each allowed after a locale
     * prefix.
     */
    public static boolean isShortHotelUri(Uri uri) {
        return pathSegmentEquals(uri, 0, "h") || pathSegmentMatches(uri, 0, "[0-9]+");
    }

    public static boolean isMyBookingUri(Uri uri) {
        return pathSegmentEquals(uri, 0, "my-booking");
    }

    /**
     * Only presence of lat and lng is checked here; their values are tested later by
     * openLocationDeepLink.
     */
    public static boolean isLocationUri(Uri uri) {
        return pathSegmentEquals(uri, 0, "location") &&
                hasQueryParameter(uri, "lng") &&
                hasQueryParameter(uri, "lat");
    }

    public static boolean isModifyBookingUri(Uri uri) {
        return pathSegmentEquals(uri, 0, "modify-booking") &&
                hasQueryParameter(uri, "bookingId");
    }

    public static boolean isSearchCityUri(Uri uri) {
        return pathSegmentEquals(uri, 0, "search") &&
                hasQueryParameter(uri, "city");
    }

    public static boolean isSharedShortlistUri(Uri uri) {
        return pathSegmentEquals(uri, 0, "share") &&
                pathSegmentEquals(uri, 1, "shortlists");
    }

    public static boolean isSharedTextLinkUri(Uri uri) {
        return pathSegmentEquals(uri, 0, "share") &&
                pathSegmentEquals(uri, 1, "text_link");
    }

    public static boolean isSoftCheckInUri(Uri uri) {
        return pathSegmentEquals(uri, 0, "softCheckIn");
    }

    public static boolean isWalletsUri(Uri uri){
        return pathSegmentEquals(uri,0,"wallets");

    }

    public static boolean isLoginUri(Uri uri){
        return pathSegmentEquals(uri,0,"login");
    }

    /**
     * The index-taking variants here and below test a segment deeper in the path; the locale retry
     * of pathSegmentEquals still applies.
     */
    public static boolean isTncUri(Uri uri, int index){
        return pathSegmentEquals(uri,index,"tnc");

    }

    public static boolean isAuthVerificationUri(Uri uri){
        return pathSegmentEquals(uri,0,"auth_verification");
    }

    public static boolean isChatUri(Uri uri) {
        return pathSegmentEquals(uri, 0, "chat");
    }

    public static boolean isStorefrontUri(Uri uri) {
        return pathSegmentEquals(uri, 0, "storefront");
    }

    public static boolean isImClientUri(Uri uri) {
        return pathSegmentEquals(uri, 0, "im_client");
    }

    public static boolean isOfferZoneUri(Uri uri) {
        return pathSegmentEquals(uri, 0, "offer-zone");
    }

    public static boolean isNearbyUri(Uri uri) {
        // Android's getQueryParameter throws on opaque Uris such as "geo:" links. This test runs
        // before isMapsUri, so those are filtered out here and reach the map branch instead.
        String displayMode = uri.isHierarchical() ? uri.getQueryParameter("display_mode") : null;
        return "nearby".equals(displayMode);
    }

    /**
     * Needs both a category fragment in the first segment, compared lower-cased, and a positive
     * leading number: "/123-Budget-rooms" qualifies, while "/budget-rooms" does not.
     */
    public static boolean isCategoryListingUri(Uri uri) {
        String pathSegment = getPathSegmentAfterLocale(uri, 0);
        if (StringUtils4.isBlank(pathSegment)) {
            return false;
        }
        String segmentLower = pathSegment.toLowerCase();
        boolean matched = false;
        for (String suffix : CATEGORY_SUFFIXES) {
            if (segmentLower.contains(suffix)) {
                matched = true;
                break;
            }
        }
        return matched && extractLeadingNumber(uri) > 0;
    }

    /**
     * Parses the text before the first dash of the first segment, locale skipped:
     * "456-budget-stay" gives 456. With no dash the text is empty, so parseInt throws; the error
     * is logged and 0 is returned. Non-numeric prefixes such as "goa-budget" end the same way.
     */
    public static int extractLeadingNumber(Uri uri) {
        String pathSegment = getPathSegmentAfterLocale(uri, 0);
        if (StringUtils4.isBlank(pathSegment)) {
            return 0;
        }
        int dashIndex = pathSegment.indexOf("-");
        String numStr = dashIndex != -1 ? pathSegment.substring(0, dashIndex) : "";
        int result = 0;
        try {
            result = Integer.parseInt(numStr);
        } catch (NumberFormatException e) {
            Logger2.logger.error(e);
        }
        return result;
    }

    /**
     * Three path names lead to the same wizard branch in routeDeepLink.
     */
    public static boolean isWizardUri(Uri uri) {
        return pathSegmentEquals(uri, 0, "wizard") ||
                pathSegmentEquals(uri, 0, "wizardprofile") ||
                pathSegmentEquals(uri, 0, "wiz-referral");
    }

    public static boolean isWizardLandingUri(Uri uri) {
        return pathSegmentEquals(uri, 0, "wizard-landing");
    }

    /**
     * Reads getPathSegments directly and so needs a non-null Uri, which routeDeepLink guarantees.
     */
    public static boolean isWizardPlusUri(Uri uri) {
        return !AppUtils2.isNullOrEmptyCollection(uri.getPathSegments()) &&
                pathSegmentEquals(uri, 0, "wizard-plus");
    }

    public static boolean isFeedbackFormUri(Uri uri){
        return  !AppUtils2.isNullOrEmptyCollection(uri.getPathSegments()) &&
                pathSegmentEquals(uri, 0, "feedback-form");
    }

    public static boolean isRenewWizardUri(Uri uri) {
        return pathSegmentEquals(uri, 0, "renew-wizard");
    }

    public static boolean isReferWizardUri(Uri uri) {
        return pathSegmentEquals(uri, 0, "refer-wizard");
    }

    public static boolean isHomeUri(Uri uri){
        return pathSegmentEquals(uri, 0, "home");
    }

    public static boolean isPlayAndWinUri(Uri uri) {
        return pathSegmentEquals(uri, 0, "playandwin");
    }

    public static boolean isReferralUri(Uri uri) {
        return pathSegmentEquals(uri, 0, "referral");
    }

    public static boolean isReferralNudgeUri(Uri uri) {
        return pathSegmentEquals(uri, 0, "referral_nudge");
    }

    public static boolean isReferCodeUri(Uri uri) {
        return pathSegmentEquals(uri, 0, "refer-code");
    }

    public static boolean isReferralOffersUri(Uri uri) {
        return pathSegmentEquals(uri, 0, "referral_offers");
    }

    public static boolean isAccountUri(Uri uri) {
        return pathSegmentEquals(uri, 0, "account");
    }

    public static boolean isMoreUri(Uri uri) {
        return pathSegmentEquals(uri, 0, "more");
    }

    public static boolean isFeedbackUri(Uri uri) {
        return pathSegmentEquals(uri, 0, "feedback");
    }

    /**
     * All three conditions must hold; openFoodMenu relies on bookingId and mealType being present.
     */
    public static boolean isFoodOrderUri(Uri uri) {
        return pathSegmentEquals(uri, 0, "order-food") &&
                hasQueryParameter(uri, "bookingId") &&
                hasQueryParameter(uri, "mealType");
    }

    public static boolean isHotelLocationUri(Uri uri) {
        return pathSegmentEquals(uri, 0, "hotel-location");
    }

    public static boolean isSearchLatLngUri(Uri uri) {
        return pathSegmentEquals(uri, 0, "search")
                && hasQueryParameter(uri, "latitude")
                && hasQueryParameter(uri, "longitude");
    }

    public static boolean isFaqUri(Uri uri) {
        return pathSegmentEquals(uri, 0, "faq");
    }

    public static boolean isFaqUriAt(Uri uri, int index) {
        return pathSegmentEquals(uri, index, "faq");
    }

    public static boolean isCloseLink(Uri uri, int index) {
        return pathSegmentEquals(uri, index, "close");
    }

    public static boolean isInStayFeedbackUri(Uri uri) {
        return pathSegmentEquals(uri, 0, "instay_feedback");
    }

    public static boolean isSavedHotelsUri(Uri uri) {
        return pathSegmentEquals(uri, 0, "saved-hotels");
    }

    public static boolean isPaymentPageUri(Uri uri) {
        return pathSegmentEquals(uri, 0, "my-payment-page") &&
                hasQueryParameter(uri, "bookingId");
    }

    public static boolean isRewardsUri(Uri uri) {
        return pathSegmentEquals(uri, 0, "rewards");
    }

    public static boolean isCallUri(Uri uri) {
        return pathSegmentEquals(uri, 0, "call");
    }

    public static boolean isContestUri(Uri uri) {
        return pathSegmentEquals(uri, 0, "contest");
    }

    public static boolean isWebLinkUri(Uri uri) {
        return pathSegmentEquals(uri, 0, "weblink") && hasQueryParameter(uri, "url");
    }

    public static boolean isRewardsOffersUri(Uri uri) {
        return pathSegmentEquals(uri, 0, "rewards_offers");
    }

    public static boolean isOnlineCheckInUri(Uri uri) {
        return pathSegmentEquals(uri, 0, "online-checkin");
    }

    /**
     * A search path with a townhouse parameter of any value. It is reached only if no earlier
     * search predicate in routeDeepLink accepted the link.
     */
    public static boolean isWebTownhouseUri(Uri uri) {
        return uri != null &&
                !AppUtils2.isNullOrEmptyCollection(uri.getPathSegments()) &&
                pathSegmentEquals(uri, 0, "search") &&
                uri.getQueryParameter("townhouse") != null;
    }

    public static boolean isMoneyWalletUri(Uri uri){
        return pathSegmentEquals(uri, 0, "oyo_wallet");
    }

    public static boolean isCoinUri(Uri uri){
        return pathSegmentEquals(uri, 0, "oyo_coin");
    }

    public static boolean isCashUri(Uri uri){
        return pathSegmentEquals(uri, 0, "oyoRupee");
    }

    public static boolean isCopyCodeUri(Uri uri){
        return pathSegmentEquals(uri, 0, "copy");
    }

    public static boolean isYoUri(Uri uri){
        return pathSegmentEquals(uri, 0, "yo");
    }

    /**
     * Accepts "assist" as the first or second segment; with a locale prefix, the second test reads
     * the third segment.
     */
    public static boolean isAssistUri(Uri uri) {
        return pathSegmentEquals(uri, 0, "assist")
                || pathSegmentEquals(uri, 1, "assist");
    }

    /**
     * Keyed on the src query value rather than the path, so a link with any path matches.
     */
    public static boolean isIrctcUri(Uri uri) {
        return uri != null && "irctc".equals(uri.getQueryParameter("src"));
    }

    public static boolean isNotificationsUri(Uri uri){
        return pathSegmentEquals(uri, 0, "notifications");
    }

    public static boolean isBookingsListingUri(Uri uri) {
        return pathSegmentEquals(uri, 0, "bookings-listing");
    }

    public static boolean isUpgradeBookingUri(Uri uri) {
        return pathSegmentEquals(uri, 0, "upgrade-booking");
    }

    /**
     * Like isAssistUri, accepts the name as the first or second segment.
     */
    public static boolean isLocationPermissionUri(Uri uri) {
        return pathSegmentEquals(uri, 0, "location-permission") ||
                pathSegmentEquals(uri, 1, "location-permission");
    }

    /**
     * Presence of nearby is enough here; isRouteResolverUri separately excludes search links whose
     * nearby value is numeric.
     */
    public static boolean isNearbySearchUri(Uri uri) {
        return pathSegmentEquals(uri, 0, "search") && hasQueryParameter(uri, "nearby");
    }

    public static boolean isBrandsUri(Uri uri) {
        return pathSegmentEquals(uri, 0, "brands");
    }

    public static boolean isDealsUri(Uri uri) {
        if (uri == null) {
            return false;
        }

        if (AppUtils2.isNullOrEmptyCollection(uri.getPathSegments())) {
            return false;
        }
        // openDealSearch reads the id parameter that this check requires.
        return pathSegmentEquals(uri, 0, "deals") &&
                hasQueryParameter(uri, "id");
    }

    public static boolean isChangeLanguageUri(Uri uri) {
        return pathSegmentEquals(uri, 0, "change_language");
    }

    /**
     * False for null or empty paths and for search links with a numeric nearby value. Otherwise
     * true when the first segment starts with "hotels-in-", the second marker or "search", or
     * contains "-hotels-in-", or when the second segment starts with "hotels-in-".
     * "/hotels-in-goa" and "/goa/hotels-in-panjim" are true; "/search?nearby=1" is false.
     */
    @SuppressWarnings("RedundantIfStatement")
    public static boolean isRouteResolverUri(Uri uri) {

        boolean isSearch = false;
        // getQueryParameter throws on opaque Uris, and the catch turns that into isSearch=false so
        // the checks below still run.
        try {
            if (pathSegmentStartsWith(uri, 0, "search") &&
                    StringUtils4.isNumeric(uri.getQueryParameter("nearby"))){
                isSearch = true;
            }
        } catch (Exception e) {
            // treated as not a nearby search
        }

        if ((uri == null) || AppUtils2.isNullOrEmptyCollection(uri.getPathSegments()) || isSearch) {
            DebugLogger2.logWithTag(LOG_TAG, "isRouteResolverUrl: false, Uri: "+uri);
            return false;
        }
        List<String> segments = uri.getPathSegments();
        if (pathSegmentStartsWith(uri, 0, "hotels-in-") ||
                pathSegmentStartsWith(uri, 0, "oyos-in-") ||
                pathSegmentStartsWith(uri, 0, "search") ||
                pathSegmentContains(uri, 0, "-hotels-in-")) {
            DebugLogger2.logWithTag(LOG_TAG, "isRouteResolverUrl: true, Uri: "+uri);
            return true;
        } else if ((segments.size() >= 2) && pathSegmentStartsWith(uri, 1, "hotels-in-")) {
            DebugLogger2.logWithTag(LOG_TAG, "isRouteResolverUrl: true, Uri: "+uri);
            return true;
        }
        DebugLogger2.logWithTag(LOG_TAG, "isRouteResolverUrl: false, Uri: "+uri);
        return false;
    }

    /**
     * Builds the short hotel page link from the id, formatted with the device's default locale.
     */
    public static String buildHotelUrl(int hotelId) {
        return String.format(Locale.getDefault(), "https://www.stays.example/h/%d", Integer.valueOf(hotelId));
    }

    /**
     * Fixes the source to "Deep Link", which setBookingSourceWithSuffix stores unchanged as
     * booking_source.
     */
    public static void openNearbySearchDeepLink(Context context, Uri uri, Bundle extras) {
        openNearbySearch(context, uri, "Deep Link", extras);
    }

    @SuppressWarnings("SameParameterValue")
    public static boolean openLocationDeepLink(Context context, Uri uri, double lat,
                                                double lng, String name, String source, Bundle extras) {
        // A coordinate equal to zero is treated as missing: nothing starts and false is returned,
        // which routeDeepLink passes on as its result.
        if (lng == 0 || lat == 0) {
            return false;
        }
        Intent intent = new SearchIntentFactory().createNearbyIntent(context, uri, lat, lng, name, source);
        intent.putExtra("has_location_deep_linking", true);
        startIntentWithExtras(context, intent, extras);
        return true;
    }

    /**
     * Builds a bare Hotel with only id, name and coordinates for the map screen; any zero among
     * lat, lng and hotelId returns false first.
     */
    public static boolean openHotelLocation(Context context, double lat, double lng, String name,
                                             int hotelId) {
        if (lat == 0 || lng == 0 || hotelId == 0) {
            return false;
        }

        Intent intent = new Intent(context, HotelLocationActivity.class);
        Hotel hotel = new Hotel();
        hotel.id = hotelId;
        hotel.name = name;
        hotel.latitude = lat;
        hotel.longitude = lng;
        intent.putExtra("hotel", hotel);
        context.startActivity(intent);
        return true;
    }

    /**
     * Returns the text before the first underscore, or null when there is none: "goa_beach" gives
     * "goa" and "goa" gives null. getCityName returns the whole tag in that case.
     */
    public static String extractPrefixBeforeUnderscore(String value) {
        String prefix = null;
        if (value.contains("_")) {
            int underscoreIndex = value.indexOf("_");
            prefix = value.substring(0, underscoreIndex);
        }
        return prefix;
    }

    public static void setBookingSource(Intent intent, String source) {
        setBookingSourceWithSuffix(intent, source, null);
    }

    /**
     * Marks the search as nearby and stores the booking source, with the default " - List" suffix
     * unless the source is "Deep Link".
     */
    public static void openNearbySearch(Context context, Uri uri, String source, Bundle extras) {
        Intent intent = new SearchIntentFactory().createBookingIntent(context, uri, source);
        intent.putExtra("search_nearby", true);
        setBookingSource(intent, source);
        startIntentWithExtras(context, intent, extras);
    }

    public static void openHotelIdSearch(Context context, Uri uri, String source, Bundle extras) {
        // The whole Uri goes to the search intent factory, and the intent is flagged as a hotel-id
        // search.
        Intent intent = new SearchIntentFactory().createUriIntent(context, uri, source);
        intent.putExtra("hotel_id_search", true);
        startIntentWithExtras(context, intent, extras);
    }

    public static void openUserFeedback(Context mContext,Uri uri){
        // bookingId becomes -1 when missing or not an integer, and any value not above zero ends
        // the method without a screen.
        int bookingId = AppUtils2.parseIntOrDefault(uri.getQueryParameter("bookingId"), -1);
        if (bookingId <=0) {
            return;
        }
        Intent intent = new Intent(mContext, UserFeedbackActivity.class);

        // review_mandatory defaults to false and goes into the feedback query URL.
        // REORDER_TO_FRONT brings an existing feedback activity forward instead of stacking a new
        // one.
        boolean shouldForceFeedback = uri.getBooleanQueryParameter(
                "review_mandatory", false);
        intent.putExtra("feedback_data_url", ApiQueryBuilder.lastCheckoutFeedbackForBookingQuery(
                Integer.valueOf(bookingId), shouldForceFeedback));
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        mContext.startActivity(intent);
    }

    public static void openStorefront(Context context, Uri uri) {
        openCityDeepLink(context, uri);
    }

    public static void openCityDeepLink(Context context, Uri uri) {
        // cityId, when present, takes precedence over cityName. It must parse to a positive id
        // that CitiesManager knows, else the method returns without a check. Otherwise cityName is
        // used as given, and a blank name also ends the method. "?cityId=0" returns at once;
        // "?cityName=Goa" calls checkForCity with "Goa".
        BundleUpdateChecker updateChecker = new BundleUpdateChecker();

        String cityName = "";
        Set<String> queryParameter = uri.getQueryParameterNames();
        if (queryParameter.contains("cityId")) {
            String cityIdStr = uri.getQueryParameter("cityId");
            int cityId = 0;
            try {
                // The StringUtils4.parseInt result is unboxed into an int; a NumberFormatException
                // from it is logged and leaves cityId at 0.
                cityId = StringUtils4.parseInt(cityIdStr);
            } catch (NumberFormatException e) {
                Logger2.logger.error(e);
            }
            if (cityId <= 0) return;
            City city = CitiesManager.get().getCityById(cityId);
            if (city == null) return;
            cityName = city.getName();

        } else if (queryParameter.contains("cityName")) {
            cityName = uri.getQueryParameter("cityName");
        }

        if (StringUtils4.isBlank(cityName)) return;

        updateChecker.checkForCity(context, cityName);
    }

    public static void openWebLink(Context context, Uri uri) {
        Intent intent = new Intent(context, WebviewActivity.class);
        String url = uri.getQueryParameter("url");
        // toolbar defaults to true. With toolbar=false the title is dropped, and a blank
        // toolbar-title falls back to the app's string resource. Headers are judged on the host of
        // the url parameter, not on the deep link's host.
        boolean showToolbar = uri.getBooleanQueryParameter("toolbar", true);
        String title = uri.getQueryParameter("toolbar-title");
        if (!showToolbar) {
            title = null;
        } else if (StringUtils4.isBlank(title)) {
            title = ResourceUtils.getString(R.string.oyo);
        }
        addAuthHeadersForHost(url, intent);
        intent.putExtra("toolbar_title", title);
        intent.putExtra("is_weblink", true);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    // Adds the access token header only for the trusted host.
    public static void addAuthHeadersForHost(String url, Intent intent) {
        // A blank url adds no headers. Otherwise the host must equal the expected domain or end
        // with a dot followed by it, so a host that only contains the name somewhere does not
        // qualify.
        if (StringUtils4.isBlank(url)) {
            return;
        }
        String host = Uri.parse(url).getHost();
        boolean isAuthHost = !StringUtils4.isBlank(host) &&
                host.matches(".*[.]lodging\\.example$|^lodging\\.example$");
        if (isAuthHost) {
            HashMap<String, String> map = new HashMap<>();
            map.put("access_token", ApiHeaders.getAccessToken());
            intent.putExtra("additional_http_headers", map);
        }
    }

    public static void openCitySearch(Context context, String cityName, Uri uri, String source, Bundle extras) {
        Intent intent = new SearchIntentFactory().createNamedCityIntent(context, cityName, uri, source);
        startIntentWithExtras(context, intent, extras);
    }

    public static void openSharedShortlist(
            Context context, String shortlistId, Uri uri, String source, Bundle extras) {
        // Builds a Shortlist known only by its share id and marked as another user's list, then
        // opens it as a search listing.
        Shortlist shortlist = new Shortlist();
        shortlist.shareId = shortlistId;
        shortlist.othersList = true;
        startIntentWithExtras(context, new SearchIntentFactory().createShortlistIntent(context, shortlist, source), extras);
    }

    public static void openCityRouteResolver(Context context, RouteResolverV2 routeResolverV2, Uri uri, String
            source, Bundle extras) {
        // Opens a named-city search for the resolved city. When search listing v2 is off, a
        // SearchRequest derived from that same intent is attached along with subtype 11.
        Intent intent = new SearchIntentFactory().createNamedCityIntent(context, routeResolverV2.getCity(), uri, source);
        if (!AbConfigManager.getInstance().isSearchListingV2()) {
            SearchRequest searchRequest = SearchRequestFactory.fromIntent(intent);
            intent.putExtra("search_intent_mode_subtype", 11);
            intent.putExtra("route_resolver_search_request", searchRequest);
        }
        startIntentWithExtras(context, intent, extras);
    }

    public static boolean openLocationSearch(
            Context context, Uri uri, double lat, double lng, String placeName, String source, Bundle extras) {
        // Same zero check as openLocationDeepLink, plus the same SearchRequest attachment as
        // openCityRouteResolver when listing v2 is off.
        if (lng == 0 || lat == 0) {
            return false;
        }
        Intent intent = new SearchIntentFactory().createNearbyIntent(context, uri, lat, lng, placeName, source);
        intent.putExtra("has_location_deep_linking", true);
        if (!AbConfigManager.getInstance().isSearchListingV2()) {
            SearchRequest searchRequest = SearchRequestFactory.fromIntent(intent);
            intent.putExtra("search_intent_mode_subtype", 11);
            intent.putExtra("route_resolver_search_request", searchRequest);
        }
        startIntentWithExtras(context, intent, extras);
        return true;
    }

    public static void openHotelPageByCoordinates(Context context, int hotelId, Uri uri, String source,
                                                   Bundle extras) {
        // There are three launch paths. With non-zero latitude and longitude, a location search
        // starts and the hotel page is queued on BackgroundExecutor. With a cityId, a city search
        // starts and the hotel page is queued in the same way. Otherwise only the hotel page
        // opens. "/h/123?latitude=12.9&longitude=77.6" starts two screens; "/h/123" starts one.
        double lat = StringUtils4.parseDouble(uri.getQueryParameter("latitude"));
        double lng = StringUtils4.parseDouble(uri.getQueryParameter("longitude"));
        if (lat != 0 && lng != 0) {
            openNearbyLocation(context, lat, lng, source);
            BackgroundExecutor.getInstance().execute(() -> openHotelSearchPrimary(context, hotelId, uri, source, extras));
        } else {
            String cityId = uri.getQueryParameter("cityId");
             if (!StringUtils4.isBlank(cityId)) {
                 City city = CitiesManager.get().getCityById(StringUtils4.parseInt(cityId));
                 // An unknown city id, or a city with an empty name, still opens the city search,
                 // with an empty name.
                 String cityName = (city == null || TextUtils.isEmpty(city.name))? "": city.name;
                 context.startActivity(new SearchIntentFactory().createCityIntent(context,cityName, StringUtils4.parseInt(cityId).intValue(), uri, source));
                 BackgroundExecutor.getInstance().execute(() -> openHotelSearchSecondary(context, hotelId, uri, source, extras));
            } else {
                openHotelSearchPage(context, hotelId, uri, source, extras);
            }
        }
    }

    public static void openNearbyLocation(Context context, double lat, double lng, String source) {
        LocationData locationData = new LocationData();
        locationData.setLat(lat);
        locationData.setLng(lng);
        Intent intent = new SearchIntentFactory().createLocationIntent(context,locationData, source);
        context.startActivity(intent);
    }

    public static void openDealSearch(Context context, Uri uri, String source, Bundle extras) {
        String dealId = uri.getQueryParameter("id");
        // Alert popup configs are taken from extras by SearchResultMapper before the intent is
        // built.
        Intent intent = new SearchIntentFactory().createDealIntent(context, dealId, uri, source,
                SearchResultMapper.extractAlertPopupConfigs(extras));
        String userFlow = uri.getQueryParameter("user_flow");
        // With user_flow=wizard_plus, compared ignoring case, the deal search is started for
        // result with code 1045, which happens only when the context is a BaseActivity; other
        // flows start it normally.
        if ("wizard_plus".equalsIgnoreCase(userFlow)) {
            startIntentForResult(context, intent, extras, 1045);
        } else {
            startIntentWithExtras(context, intent, extras);
        }
    }

    public static void openHotelMedia(Context context,
                                       String url,
                                       String source,
                                       String name,
                                       String screenName,
                                       ArrayList<HotelMediaTagModel> tagList,
                                       boolean isCurrentHotelPromoEnabled) {
        // Expects a hotel URL with the hotel id as the second segment, or the third after a
        // locale. With display_mode=media it opens the media screen. Any other mode hands the Uri
        // back to routeUri, which routes it with no source, extras or callback.
        Uri uri = Uri.parse(url);
        if (uri == null) {
            return;
        }
        List<String> pathSegments = uri.getPathSegments();
        if (AppUtils2.isNullOrEmptyCollection(pathSegments) || pathSegments.size() < 2) {
            return;
        }
        int hotelIdIndex = 1;
        if (pathSegments.get(0).matches("[a-z]{2}")) {
            hotelIdIndex = 2;
        }
        if (!AppUtils2.isValidIndex(pathSegments, hotelIdIndex)) {
            return;
        }
        String hotelId = pathSegments.get(hotelIdIndex);

        String displayMode = uri.getQueryParameter("display_mode");

        if ("media".equals(displayMode)) {

            String checkIn = uri.getQueryParameter("check_in_date");
            String checkOut = uri.getQueryParameter("check_out_date");

            // category_id becomes the preselected tag only when it parses above zero; otherwise -1
            // is passed. "category_id=4" gives 4, while "category_id=abc" or "0" gives -1.
            int selectedTag = uri.getQueryParameter("category_id") != null &&
                    StringUtils4.parseIntOrZero(uri.getQueryParameter("category_id")) > 0
                    ? StringUtils4.parseIntOrZero(uri.getQueryParameter("category_id"))
                    : -1;
            String selectedSlot = uri.getQueryParameter("slot") != null
                    ? uri.getQueryParameter("slot")
                    : null;

            context.startActivity(HotelMediaDetailsActivity.IntentFactory.createIntent(context,
                    StringUtils4.parseInt(hotelId).intValue(),
                    source,
                    name,
                    Integer.valueOf(selectedTag),
                    checkIn,
                    checkOut,
                    screenName,
                    tagList,
                    selectedSlot,
                    Boolean.valueOf(isCurrentHotelPromoEnabled))
            );
        } else {
            routeUri(context, uri);
        }
    }

    public static void openFoodMenu(Uri uri, Context context) {
        // isFoodOrderUri has guaranteed that mealType and bookingId are present; the id is parsed
        // to an int for the menu screen.
        Intent intent = new Intent(context, FoodMenuActivity.class);
        intent.putExtra("meal_type", uri.getQueryParameter("mealType"));
        intent.putExtra("booking_id", Integer.parseInt(uri.getQueryParameter("bookingId")));
        context.startActivity(intent);
    }

    /**
     * This and openHotelSearchSecondary forward unchanged to openHotelSearchPage; they are the
     * deferred steps queued by openHotelPageByCoordinates.
     */
    public static void openHotelSearchPrimary(
            Context context, int hotelId, Uri urlUri, String source, Bundle extras) {
        openHotelSearchPage(context, hotelId, urlUri, source, extras);
    }

    public static void openHotelSearchSecondary(
            Context context, int hotelId, Uri urlUri, String source, Bundle extras){
        openHotelSearchPage(context, hotelId, urlUri, source, extras);
    }

    public static void openHotelSearchPage(
            Context context, int hotelId, Uri urlUri, String source, Bundle extras) {
        // Search params are derived from the whole Uri. hotel_rooms_allowed sets a room limit only
        // when present, and coupon_code only when not blank. booking_modifiable defaults to true,
        // so the not-modifiable flag is true only for values such as "false" or "0". The source
        // gets the " - Hotel" suffix.
        SearchParams searchParams = new SearchParams(urlUri);

        HotelDetailsIntentBuilder hotelDetailsIntentBuilder = new HotelDetailsIntentBuilder(context)
                .setSearchParams(searchParams)
                .setHotelId(hotelId);

        String maxAllowedRooms = urlUri.getQueryParameter("hotel_rooms_allowed");
        if (maxAllowedRooms != null) {
            hotelDetailsIntentBuilder.setMaxAllowedRooms(StringUtils4.parseInt(maxAllowedRooms));
        }

        String couponCode = urlUri.getQueryParameter("coupon_code");
        if (!StringUtils4.isBlank(couponCode)) {
            hotelDetailsIntentBuilder.setCouponCode(couponCode);
        }
        hotelDetailsIntentBuilder.setNotBookingModifiable(Boolean.valueOf(!urlUri.getBooleanQueryParameter("booking_modifiable", true)));
        hotelDetailsIntentBuilder.setDeepLinkUrl(urlUri.toString());

        Intent intent = hotelDetailsIntentBuilder.getIntent();
        setBookingSourceWithSuffix(intent, source, " - Hotel");
        startIntentWithExtras(context, intent, extras);
    }

    public static void openSearchResults(Context context, String source, Bundle extras, Uri uri) {
        SearchIntentFactory searchIntentFactory = new SearchIntentFactory();
        // Reads the RouteResolverV2 back from extras under route_resolver_intent, so extras must
        // be non-null and hold it; routeResolverDeepLink puts it there before calling.
        Intent intent = searchIntentFactory.createRouteIntent(context, uri, (RouteResolverV2) extras.getParcelable("route_resolver_intent"), source);
        startIntentWithExtras(context, intent, extras);
    }

    public static void showWizardPlusBottomSheet(
            Context context, String referral, String source) {
        // Needs a BaseActivity context for its fragment manager; the last two newInstance
        // arguments are null.
        FragmentManager fragmentManager = ((BaseActivity) context).getSupportFragmentManager();
        WizardPlusPlansFragment fragment =
                WizardPlusPlansFragment.newInstance(referral, source, null, null);
        fragment.show(fragmentManager, "WIZARD_PLUS_BOTTOM_SHEET_TAG");
    }

    public static void showHomeReferralNudgeIfAny(Context context) {
        // Loads the cached home-page configs and picks the first bottom config whose type id is
        // 259. The nudge sheet is queued only if that config is a HomeReferralNudgeConfig; with no
        // match, config stays null, fails instanceof and nothing happens.
        List<OyoWidgetConfig> bottomConfigs = HomePageV2FileCache.get(new BundleUpdateCallback(context)).getBottomConfigs();
        if (bottomConfigs == null || bottomConfigs.isEmpty()) {
            return;
        }

        OyoWidgetConfig config = null;
        for (OyoWidgetConfig oyoWidgetConfig : bottomConfigs) {
            if (oyoWidgetConfig != null && oyoWidgetConfig.getTypeInt() == 259) {
                config = oyoWidgetConfig;
                break;
            }
        }
        if (config instanceof HomeReferralNudgeConfig) {
            HomeReferralNudgeConfig homeNudgeConfig = (HomeReferralNudgeConfig) config;
            BackgroundExecutor.getInstance().execute(() ->
                    showReferralNudge(context, homeNudgeConfig));
        }
    }

    public static void showReferralNudge(Context context, HomeReferralNudgeConfig homeNudgeConfig) {
        // Also needs a BaseActivity context; the sheet is shown under the tag "HomeReferralNudge".
        FragmentManager fragmentManager = ((BaseActivity) context).getSupportFragmentManager();
        ReferralNudgeSheet fragment =
                ReferralNudgeSheet.newInstance(homeNudgeConfig);
        fragment.show(fragmentManager, "HomeReferralNudge");
    }

    public static void resolveRouteAndOpen(Context context, Uri uri) {
        // Resolution is asynchronous through AppDataInteractor. On success the listener routes
        // with the Uri handed back by the resolver and no extras; an error response starts
        // nothing.
        AppDataInteractor appDataInteractor = new AppDataInteractor(context);
        appDataInteractor.resolveRoute(uri, new AppDataInteractor.RouteListener() {
            @Override
            public void onRouteResolved(RouteResolverV2 routeResolverV2, Uri uri) {
                routeResolverDeepLinkNoBundle(context, uri, routeResolverV2);
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        });
    }

    public static void routeResolverDeepLinkNoBundle(
            Context context, Uri uri, RouteResolverV2 routeResolverV2) {
        routeResolverDeepLink(context, uri, routeResolverV2, null);
    }

    public static void routeResolverDeepLink(Context context, Uri uri, RouteResolverV2 routeResolverV2,
                                              Bundle extras) {
        // A null resolver or type ends the method. The resolver is then stored under
        // route_resolver_intent, in a new Bundle if none was given or else in the caller's,
        // modified in place. Its type picks the screen: search needs isValidForSearchType, city a
        // non-empty city, and locality breadcrumbs plus coordinates. Other types start nothing.
        if (routeResolverV2 == null || routeResolverV2.getType() == null) {
            return;
        }
        Bundle finalExtras;
        if (extras == null) {
            finalExtras = new Bundle();
        } else {
            finalExtras = extras;
        }
        finalExtras.putParcelable("route_resolver_intent", routeResolverV2);

        switch (routeResolverV2.getType()) {
            case "search":
                if (routeResolverV2.isValidForSearchType()) {
                    openSearchResults(context, "Deep Link", finalExtras, uri);
                }
                break;
            case "city":
                if (!TextUtils.isEmpty(routeResolverV2.getCity())) {
                    openCityRouteResolver(context, routeResolverV2, uri, "Deep Link", finalExtras);
                }
                break;
            case "locality":
                RRV2Filters filters = routeResolverV2.getFilters();
                if (routeResolverV2.getBreadCrumbs() == null || filters == null || filters.getCoordinates() == null) {
                    break;
                }
                String currentUrl = "";
                // The URL of the last breadcrumb of type locality becomes the place name; with
                // none, an empty string is passed.
                for (RRV2BreadCrumbs breadCrumbs : routeResolverV2.getBreadCrumbs()) {
                    if ("locality".equals(breadCrumbs.getType())) {
                        currentUrl = breadCrumbs.getUrl();
                    }
                }
                // Both coordinate strings must be non-null. They are parsed with
                // Double.parseDouble, and openLocationSearch then rejects a zero on either axis.
                if (filters.getCoordinates().getLatitude() != null && filters.getCoordinates().getLongitude() != null) {
                    openLocationSearch(context, uri,
                            Double.parseDouble(filters.getCoordinates().getLatitude()),
                            Double.parseDouble(filters.getCoordinates().getLongitude()),
                            currentUrl, "Deep Link", finalExtras);
                }
                break;
        }
    }

    public static void startIntentWithExtras(Context context, Intent intent, Bundle extras) {
        // Attaches extras under intent_extras even when they are null, then starts the activity;
        // most screens opened by this class receive the caller's Bundle this way.
        intent.putExtra("intent_extras", extras);
        context.startActivity(intent);
    }

    public static void startIntentForResult(Context context, Intent intent, Bundle extras, int requestCode) {
        intent.putExtra("intent_extras", extras);
        // Starts for result only when the context is a BaseActivity; any other context leaves the
        // intent unstarted.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).startActivityForResult(intent, requestCode);
        }
    }

    public static void setBookingSourceWithSuffix(Intent intent, String source, String suffix) {
        // ("Home", " - Hotel") stores "Home - Hotel" and ("Home", null) stores "Home - List".
        // "Deep Link", in any case, is stored unchanged. An empty source or a null intent writes
        // nothing.
        if (!TextUtils.isEmpty(source) && intent != null) {
            intent.putExtra("booking_source",
                    !"Deep Link".equalsIgnoreCase(source)
                            ? source + (StringUtils4.isBlank(suffix)? " - List": suffix)
                            : source);
        }
    }

    public static void openTownhouseWebView(Context context, Uri uri){
        Intent intent = new Intent(context, WebviewActivity.class);
        // Loads the whole deep link in the web view and sets deep_link_handled.
        intent.putExtra("url", uri.toString());
        intent.putExtra("deep_link_handled", true);
        context.startActivity(intent);
    }

    public static void openIrctcWebView(Context context, Uri uri) {
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("url", uri.toString());
        context.startActivity(intent);
    }

    public static void openGameZoneWebView(Context context, Uri uri){
        // The Uri is rebuilt with the device locale appended. The access token header is added
        // only for the expected host, judged on the deep link's own host, and the screen is
        // flagged as needing login.
        Uri.Builder builder = Uri.parse(uri.toString()).buildUpon();
        builder.appendQueryParameter("locale", DeviceInfo.getLocaleCode());
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("url", builder.build().toString());
        intent.putExtra("is_weblink", false);
        intent.putExtra("deep_link_handled", true);
        intent.putExtra("uri", "playandwin");
        String host = uri.getHost();
        boolean isAuthHost = !StringUtils4.isBlank(host) &&
                host.matches(".*[.]lodging\\.example$|^lodging\\.example$");
        if (isAuthHost) {
            HashMap<String, String> map = new HashMap<>();
            map.put("access_token", ApiHeaders.getAccessToken());
            intent.putExtra("additional_http_headers", map);
        }
        intent.putExtra("is_login_req",true);
        context.startActivity(intent);
    }

    public static void openOnlineCheckIn(Context context, Uri uri){
        // Copies every query parameter except locale, access_token and device_id, compared
        // ignoring case, onto the fixed online check-in page. It then appends the app's own
        // locale, token and device id, so each of those appears once with app-supplied values.
        // getQueryParameter returns only the first value, so repeated parameters collapse to one.
        Uri.Builder builder = Uri.parse("https://www.stays.example/online-checkin").buildUpon();
        Set<String> queryParams = uri.getQueryParameterNames();
        for (String queryParam : queryParams) {
            if (queryParam.equalsIgnoreCase("locale") ||
                    queryParam.equalsIgnoreCase("access_token") ||
                    queryParam.equalsIgnoreCase("device_id")) {
                continue;
            }
            builder.appendQueryParameter(queryParam, uri.getQueryParameter(queryParam));
        }
        builder.appendQueryParameter("locale", DeviceInfo.getLocaleCode());
        builder.appendQueryParameter("access_token", ApiHeaders.getAccessToken());
        builder.appendQueryParameter("device_id", DeviceIdentifier.getDeviceId());
        openTrustedWebView(context, builder.build());
    }

    public static void openUDeskWebView(Context context, Uri uri){
        // Opens the link unchanged with the app's title string in the toolbar.
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("url", uri.toString());
        intent.putExtra("toolbar_title", ResourceUtils.getString(R.string.oyo));
        intent.putExtra("deep_link_handled", true);
        context.startActivity(intent);
    }

    public static void openTrustedWebView(Context context, Uri uri) {
        // Launches the Uri through androidx.browser's TwaLauncher with the primary color as the
        // toolbar color and null for the remaining launch arguments.
        TrustedWebActivityIntentBuilder builder = new TrustedWebActivityIntentBuilder(uri);
        int color = ResourceUtils.getColor(context, R.color.colorPrimary);
        builder.setToolbarColor(color);
        TwaLauncher helper = new TwaLauncher(context);
        helper.launch(builder, null, null);
    }

    public static void openCashDetails(Context context, Uri uri){
        Intent intent = new Intent(context, OyoCashDetailActivity.class);
        // The FAQ section is preselected when "faq" is the second path segment, or the third after
        // a locale.
        if (pathSegmentEquals(uri, 1, "faq")) {
            intent.putExtra("open_faqs",true);
        }
        context.startActivity(intent);
    }
}
