/*
 * Turns screen-level requests into navigation from the inherited context, which offers
 * startActivity, startActivityForResult and addFragment. Most methods build an Intent, either
 * directly or through SearchIntentFactory and the other builders, add extras and flags, and start
 * it. URL and deep-link methods parse the string and hand it to DeepLinkRouter2, whose boolean
 * reports whether the link was routed. The only state kept here is bottomSheet, the feedback sheet
 * on screen: showFeedbackSheet replaces it and dismissSheet clears it. The remaining methods pass
 * permission checks, popups and notification handling to utility classes.
 */
package unnamed;

import com.lormevan.consumer.notification_center.NotificationCenterActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.activity.UserRatingActivity;
import com.lormevan.consumer.api.model.Notification;
import com.lormevan.consumer.api.model.PendingFeedback;
import com.lormevan.consumer.api.model.RouteResolverV2;
import com.lormevan.consumer.api.model.WizardSubscriptionResponse;
import com.lormevan.consumer.booking.ui.BookingsActivity;
import com.lormevan.consumer.booking.ui.BookingsListActivity;
import com.lormevan.consumer.bookingconfirmation.model.widgets.FeedbackCollectionData;
import com.lormevan.consumer.home.v2.view.HomeActivityV2;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.instayfeedback.model.InStayFeedback;
import com.lormevan.consumer.instayfeedback.ui.InStayFeedbackActivity;
import com.lormevan.consumer.referral.ui.ReferralActivity;
import com.lormevan.consumer.search.calendar.CalendarData;
import com.lormevan.consumer.search.voice_search.SpeechToTextActivity;
import com.lormevan.consumer.userrating.UserFeedbackActivity;

import google.place.details.model.GoogleLocation;
import google.place.details.model.SearchLocation;

public class ActivityNavigator extends BaseNavigator {

    /**
     * The feedback sheet currently on screen, or null. showFeedbackSheet dismisses the previous
     * sheet before storing a new one, and dismissSheet clears the field.
     */
    public FeedbackBottomSheetDialog bottomSheet = null;

    public ActivityNavigator(BaseActivity baseActivity) {
        super(baseActivity);
    }

    public void showDefaultSheet() {
        // Publishes the shortcuts that AppShortcutManager builds for this context. No sheet is
        // created here.
        new AppShortcutManager().publish(context);
    }

    public void dismissSheet() {
        if (bottomSheet != null) bottomSheet.dismiss();
        // Setting the field to null after dismissing means a second call does nothing.
        bottomSheet = null;
    }

    public boolean openUri(Uri uri, String impression, BooleanStringCallback callback) {
        // The impression string reaches the router unchanged, and the router's result becomes the
        // return value.
        return DeepLinkRouter2.routeUriWithCallback(context, uri, impression, callback);
    }

    public boolean openUrl(String url, String screenName) {
        // Routes with no callback, using the screen name as the impression.
        return openUrlWithCallback(url,screenName, null);
    }

    public boolean openUrlWithCallback(String url, String screenName, BooleanStringCallback callback) {
        // Uri.parse does not check the string, so every URL reaches the router, and the router's
        // boolean decides the result.
        return openUri(Uri.parse(url), screenName, callback);
    }

    /** Opens a notification's deal detail, a link routed like any other; false when there is none. */
    public boolean openDealDetail(String dealDetail) {
        // The && chain short-circuits, so a null or empty string never reaches the router.
        // "Notification" is the impression used.
        return dealDetail != null && !dealDetail.isEmpty() && openUrl(dealDetail, "Notification");
    }

    public void clearCache() {
        NoOpTracker.logNoOp();
    }

    public void openResolverRoute(Uri uri, RouteResolverV2 resolver) {
        DeepLinkRouter2.routeResolverDeepLinkNoBundle(context, uri, resolver);
    }

    public void startSync() {
        new LocationSyncNotificationProcessor().cleanUpLocationTracking();
    }

    public boolean showPopup(String message) {
        return AppUtils2.showGenericPopup(message, context);
    }

    public boolean isPrimaryPermissionMissing() {
       // Negates hasPermissions for the primary group. The secondary variant below does the same
       // for its own group.
       return !PermissionUtils.hasPermissions(PermissionUtils.PRIMARY_PERMISSIONS, context);
    }

    public boolean isSecondaryPermissionMissing() {
        return !PermissionUtils.hasPermissions(PermissionUtils.SECONDARY_PERMISSIONS, context);
    }

    /** The home page request's location flag: the GPS is on and location may be read. */
    public boolean getHomeRequestSource() {
        // Both conditions must hold: if GPS is off or the location permission is denied, the
        // result is false.
        return LocationHelper.isGpsEnabled() && PermissionUtils.checkPermissions(PermissionUtils.LOCATION_PERMISSION, context);
    }

    /** The home page request's contact sync flag: the contacts may be read. */
    public boolean getHomeRequestExtras() {
        return PermissionUtils.checkPermissions(PermissionUtils.CONTACTS, context);
    }

    /** The home screen's bottom navigation is set up again for the current user. */
    public void initNavigation() {
        // Any other activity ignores the call, because only HomeActivityV2 is asked to run
        // onNavigationAssist.
        if (context instanceof HomeActivityV2) {
            ((HomeActivityV2) context).onNavigationAssist();
        }
    }

    public boolean checkPendingPayment() {
        if (context instanceof HomeActivityV2) {
            HomeActivityV2 activity = (HomeActivityV2) context;
            activity.hasPendingPayment();
        }
        return false;
    }

    public void openUserRating(PendingFeedback pendingFeedback) {
        // FLAG_ACTIVITY_REORDER_TO_FRONT brings a UserRatingActivity already in the task forward
        // instead of stacking a second one. The feedback travels under "last_booking_response".
        Intent intent = new Intent(context, UserRatingActivity.class);
        intent.putExtra("last_booking_response", pendingFeedback);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    public void openUserFeedback(PendingFeedback pendingFeedback) {
        // Follows the same pattern as openUserRating, but for UserFeedbackActivity, with the data
        // under "feedback_data".
        Intent intent = new Intent(context, UserFeedbackActivity.class);
        intent.putExtra("feedback_data", pendingFeedback);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    public void openUserFeedbackUrl(CTA cta, int rating) {
        // If ctaData, its request or the URL is missing, the generic error toast shows and nothing
        // opens. cta itself must be non-null, because it is dereferenced unchecked.
        if(cta.getCtaData() == null || cta.getCtaData().getRequest() == null || cta.getCtaData().getRequest().getUrl() == null ) {
            AppUtils2.showToast(ResourceUtils.getString(R.string.message_error_occurred));
            return;
        }
        String url = cta.getCtaData().getRequest().getUrl();
        Intent intent = new Intent(context, UserFeedbackActivity.class);
        // The feedback screen receives the URL and the rating already given, instead of a
        // PendingFeedback object.
        intent.putExtra("feedback_data_url", url);
        intent.putExtra("feedback_given_rating", rating);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    public void showFeedbackSheet(FeedbackCollectionData feedBackData, FeedbackBottomSheetDialog.FeedbackListener feedbackListener) {
        // Dismissing first keeps at most one feedback sheet on screen before the field is
        // replaced.
        if (bottomSheet != null) bottomSheet.dismiss();
        bottomSheet = FeedbackBottomSheetDialog.create();
        Bundle arguments = new Bundle();
        // The data goes into the fragment's arguments Bundle under "feedback_data", while the
        // listener is set directly as an object.
        arguments.putParcelable("feedback_data", feedBackData);
        bottomSheet.setArguments(arguments);
        bottomSheet.setListener(feedbackListener);
        context.addFragment(bottomSheet, true, null);
    }

    public void openDeepLink(String url) {
        // Same as the two-argument form, with null extras passed to the router.
        openDeepLink(url, null);
    }

    /** As openDeepLink(url), handing the extras to the screen the link opens. */
    public void openDeepLink(String url, Bundle extras) {
        // A URL that StringUtils4 treats as empty returns without a toast. Only a URL that the
        // router rejects shows the error.
        if (StringUtils4.isEmpty(url)) {
            return;
        }
        if (!DeepLinkRouter2.routeUriWithBundle(context, Uri.parse(url), extras)) {
            AppUtils2.showToast(ResourceUtils.getString(R.string.message_error_occurred));
        }
    }

    /** Opens the search page, where a destination is picked. */
    public void openSearchLanding(String source) {
        context.startActivity(new SearchIntentFactory().createDefaultSearchIntent(context, source));
    }

    /** Opens the results for a search location. */
    public void openSearch(SearchLocation location, String source) {
        context.startActivity(new SearchIntentFactory().createLocationSearchIntent(context, location, source));
    }

    public void openCalendar(CalendarData data, int guestCount, int roomCount) {
        // The calendar opens with an empty GoogleLocation as the recent search and a fixed
        // impression.
        Intent intent = new SearchIntentFactory().createCalendarIntent(/* context = */ context,
                /* calendarData = */ data,
                /* guestCount = */ guestCount,
                /* roomCount = */ roomCount,
                /* recentSearch = */ new GoogleLocation(),
                /* impression = */ "Search Widget Date Config"
                );
        context.startActivity(intent);
    }

    public void openCitySearch() {
        // When the base class reports the activity as invalid, nothing is started.
        if (isActivityInvalid()) {
            return;
        }

        Intent intent = new SearchIntentFactory().createCityOnlyIntent(
                context,

                "Search Widget Destination");

        context.startActivity(intent);
    }

    public void openNotificationCenter() {
        context.startActivity(new Intent(context, NotificationCenterActivity.class));
    }

    public void openSearchBar() {
        if (isActivityInvalid()) {
            return;
        }

        // Matches openSearchLanding, but adds the validity guard and uses the fixed source "Search
        // Bar".
        Intent intent = new SearchIntentFactory().createDefaultSearchIntent(
                context,
                "Search Bar");

        context.startActivity(intent);
    }

    /** Voice search, which searches what the user says; the source is the screen it opens from. */
    public void openVoiceSearch(String source) {
        if (isActivityInvalid()) {
            return;
        }
        context.startActivity(new Intent(context, SpeechToTextActivity.class).putExtra("source", source));
    }

    public void openLocationSearch(SearchLocation searchLocation, String source) {
        SearchLocation recentSearch = searchLocation;
        Intent intent = new SearchIntentFactory().createLocationSearchIntent(
                /* context = */ context,
                /* recentSearch = */ recentSearch,
                /* impression = */ source);
        // The location and source go in twice: once to the factory, and again under
        // "recent_search_location" and "booking_source". putExtra replaces any value the factory
        // stored under these keys.
        intent.putExtra("recent_search_location", recentSearch);
        intent.putExtra("booking_source", source);
        context.startActivity(intent);
    }

    public void openScreenByName(String screenName, Bundle extras, BooleanStringCallback resultCallback) {
        String message = null;
        Intent intent = null;
        // screenName must be non-null, because a switch on a null String throws
        // NullPointerException.
        switch (screenName) {
            case "search":
                intent = new SearchIntentFactory().createDefaultSearchIntent(context, null);
                message = "Search Activity";
                break;

            case "my_booking":
                // AbConfigManager's isNewMyBookingsActivity flag chooses which bookings screen
                // opens.
                Class activityClass = AbConfigManager.getInstance().isNewMyBookingsActivity() ? BookingsListActivity.class : BookingsActivity.class;
                intent = new Intent(context, activityClass);
                message = "My bookings";
                break;

            case "current_booking":
                intent = new BookingConfirmationIntentBuilder(context).build();
                message = "Booking Confirmation";
                break;

            case "share":
                intent = new Intent(context, ReferralActivity.class);
                message = "Invite and earn";
                break;
                
            case "saved_hotel":
                intent = new SavedHotelsIntentFactory().createIntent(context);
                message = "Saved Hotels";
                break;

            // An unknown name leaves both intent and message null.
            default:
                break;
        }
        // The callback runs before anything starts. For example, "share" gives (true, "Invite and
        // earn") and the screen then opens, while "foo" gives (false, null) and nothing opens.
        // resultCallback must be non-null.
        resultCallback.onResult(intent != null, message);
        if (intent == null) return;
        // Caller extras are merged last, so they override any keys the builders set.
        if (extras != null) intent.putExtras(extras);
        context.startActivity(intent);
    }

    public Intent resolveIntent(Intent intent, BooleanStringCallback callback) {
        // Returns whatever Intent NotificationUtils.processIntent produces for this context.
        return NotificationUtils.processIntent(context, intent, callback);
    }

    public void restartApp() {
        AppUtils.restartApp();
    }

    public void resetState() {
        ErrorLogger.reset();
    }

    public void openNotification(Notification notification, Intent intent) {
        // Adds the notification and fixed screen-name and impression extras to the caller's
        // Intent, then starts that Intent as it is.
        intent.putExtra(Notification.TAG, notification);
        intent.putExtra("screen_name", "Home");
        intent.putExtra("search_impression", "Notification");
        context.startActivity(intent);
    }

    public void openInStayFeedback(InStayFeedback inStayFeedback) {
        Intent intent = new Intent(context, InStayFeedbackActivity.class);
        intent.putExtra("instay_feedback", inStayFeedback);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // 1022 is the request code that the context's onActivityResult will receive for this
        // screen's result.
        context.startActivityForResult(intent, 1022);
    }

    public void showDialog(ConsentListener consentListener) {
        // Each call creates and shows a new ConsentDialog, and no reference to it is kept.
        new ConsentDialog(context, consentListener, true).show();
    }

    public void handleNotification(Notification notification) {
        NotificationUtils.handleNotification(context, notification);
    }

    public void showSubscriptionDialog(WizardSubscriptionResponse subscriptionResponse) {
        // The payload is built from the response first and bound before show(), so the dialog
        // opens already holding it.
        RequestPayload paymentRequestPayload = WizardSubscriptionHelper.createPayload(subscriptionResponse, this.context);
        WizardDialog wizardSubscriptionFragment = new WizardDialog(this.context);
        wizardSubscriptionFragment.bind(paymentRequestPayload);
        wizardSubscriptionFragment.show();
    }

    public void openHomePage() {
        Intent intent = new HomePageIntentBuilder().createIntent(context,
                "Home Page");
        context.startActivity(intent);
    }

}
