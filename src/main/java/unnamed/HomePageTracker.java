/*
 * Turns home-page actions into analytics calls. These include widget views and clicks,
 * booking-sheet events, deep links, push opens and ecommerce product impressions and clicks. Most
 * methods fill a GaDimensionMap with numbered slots and pass it to AnalyticsTracker.sendEvent,
 * measureTransaction or measureImpression. Most public post* methods queue work on
 * BackgroundExecutor. Some build the map on the calling thread before queuing; others build it
 * inside the runnable, so experimentGroup and screenName are read at different moments depending
 * on the method. The static experimentGroup goes into slot 169 of most events and is shared by
 * every instance. screenName is per instance and is the event category unless a method fixes
 * another one, and the public methods at the end are alternate names that forward to those above.
 */
package unnamed;

import android.net.Uri;
import android.util.SparseArray;

import com.lormevan.consumer.AppController;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.Notification;
import com.lormevan.consumer.api.model.PriceInfo;
import com.lormevan.consumer.api.model.UtmParams;
import com.lormevan.consumer.core.api.model.BaseUser;
import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.HomePageResponseV2;
import com.lormevan.consumer.home.v2.model.configs.UnprocessedBookingsConfig;
import com.lormevan.consumer.home.v2.model.configs.UpSellConfig;
import com.lormevan.consumer.home.v2.model.configs.UpcomingBookingV2Config;
import com.lormevan.consumer.instayfeedback.model.InStayFeedback;
import com.lormevan.lib.util.json.model.OyoJSONObject;

/**
 * One instance holds its own tracker and screenName, but all instances share the static
 * experimentGroup. Methods without a BackgroundExecutor call send on whatever thread invokes them.
 */
public class HomePageTracker {
    /**
     * Format with one %s used for deal product ids and for slot 183 in
     * trackProductImpressionWithDeal. For listIndex 3, String.format gives "Deal-3". It is public
     * and not final, so changing it alters every id built afterwards.
     */
    public String dealTitleFormat = "Deal-%s";
    /**
     * Default event category. setScreenName replaces it. The track methods read this field when
     * they run, not when they are queued, so a queued event picks up any change made before its
     * task runs.
     */
    public String screenName = "Home Page";
    /**
     * Each instance creates its own AnalyticsTracker. Every sendEvent, measureTransaction and
     * measureImpression call in this class goes through it.
     */
    public AnalyticsTracker tracker = new AnalyticsTracker();

    /**
     * Reached from postInStayFirstCardClicked, whose screenName argument arrives here as
     * cardTitle. That value fills slot 130 and the event label, while the category is fixed to
     * "Instay feedback" and the field screenName is not used. feedback, its questionnaire and its
     * booking are all dereferenced, so none of them may be null.
     */
    private void trackInStayFirstCardClicked(String cardTitle, InStayFeedback feedback) {
        GaDimensionMap dimens = new GaDimensionMap()
                .putNonNullValue(130, cardTitle)
                .putNonNullValue(107, feedback.questionnaire.id)
                .putNonNullValue(25, feedback.booking.id);
        // Slot 401 is set to false here, while the displayed event below builds the same map
        // without it.
        dimens.put(401, false);
        dimens.put(169, experimentGroup);
        tracker.sendEvent("Instay feedback", "First card clicked", cardTitle, dimens);
    }

    /**
     * Like the other booking-sheet events, the dimensions come from buildBookingParams and the
     * label is the config id turned into a string. bookingsConfig must therefore be non-null.
     */
    public void trackBottomSheetCollapsed(UnprocessedBookingsConfig bookingsConfig) {
        GaDimensionMap dimensions = buildBookingParams(bookingsConfig);
        tracker.sendEvent(screenName, "Bottom Sheet Collapsed", String.valueOf(bookingsConfig.getId()), dimensions);
    }

    /**
     * Same map and label as the collapsed event; only the action text differs.
     */
    public void trackBottomSheetExpanded(UnprocessedBookingsConfig bookingsConfig) {
        GaDimensionMap dimensions = buildBookingParams(bookingsConfig);
        tracker.sendEvent(screenName, "Bottom Sheet Expanded", String.valueOf(bookingsConfig.getId()), dimensions);
    }

    /**
     * Uses the same slots as the clicked event except 401. Here experimentGroup goes through
     * putNonNullValue instead of put.
     */
    private void trackInStayFirstCardDisplayed(String cardTitle, InStayFeedback feedback) {
        GaDimensionMap dimens = new GaDimensionMap()
                .putNonNullValue(130, cardTitle)
                .putNonNullValue(107, feedback.questionnaire.id)
                .putNonNullValue(25, feedback.booking.id)
                .putNonNullValue(169, experimentGroup);
        tracker.sendEvent("Instay feedback", "First card displayed", cardTitle, dimens);
    }

    /**
     * The parameter shadows the screenName field. The category is therefore the category code
     * handed over by postMicClicked, and the event carries no dimensions.
     */
    private void trackMicClicked(String screenName) {
        tracker.sendEvent(screenName , "Mic Clicked");
    }

    /**
     * Builds a fresh map for one booking config. The booking id (slot 25) and expiry time (slot
     * 127) are written only when the nested data exists, while title, type and experimentGroup are
     * always written. With getData() null, only slots 175, 187 and 169 are filled; with data but
     * no expiry, slot 127 is left out. It is public and final, and all five booking-sheet methods
     * here share it.
     */
    public final GaDimensionMap buildBookingParams(UnprocessedBookingsConfig bookingsConfig) {
        GaDimensionMap dimensions = new GaDimensionMap();
        if(bookingsConfig.getData() != null){
            dimensions.put(25, bookingsConfig.getData().getBookingId());
            // Checks both the expiry object and its time, so getTime() is never called on a null
            // expiry and slot 127 is only written when a time exists.
            if(bookingsConfig.getData().getExpiryTime() != null && bookingsConfig.getData().getExpiryTime().getTime() != null){
                dimensions.put(127, bookingsConfig.getData().getExpiryTime().getTime());
            }
        }
        dimensions.put(175, bookingsConfig.getTitle());
        dimensions.put(187, bookingsConfig.getType());
        dimensions.put(169, experimentGroup);
        return dimensions;
    }

    /**
     * Static and public, so one value is shared by all instances and can be assigned from
     * anywhere. Methods that fill their map before queuing capture it at call time; those that
     * build the map inside the runnable read it when the task runs.
     */
    public static String experimentGroup;

    /**
     * The arguments are reordered for the private method, which takes source first. The category
     * argument becomes the event category.
     */
    public void postAppIconLongPress(final String category, final String label, final String source) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                trackAppIconLongPress(source, category, label);
            }
        });
    }

    /**
     * Runs on the background thread through postFeedbackClicked, so experimentGroup and screenName
     * are read at that moment.
     */
    private void trackFeedbackClicked() {
        GaDimensionMap dimension = new GaDimensionMap()
                .putNonNullValue(169, experimentGroup);
        tracker.sendEvent(screenName, "Feedback Click", null, dimension);
    }

    /**
     * Same shape as trackFeedbackClicked: only slot 169, a null label, and values read when the
     * queued task runs.
     */
    private void trackRemindMeLaterClicked() {
        GaDimensionMap dimension = new GaDimensionMap()
                .putNonNullValue(169, experimentGroup);
        tracker.sendEvent(screenName, "Remind me later clicked", null, dimension);
    }

    /**
     * Sends with a null label. The map is the one trackHomePageResponse filled on the calling
     * thread.
     */
    private void trackPageOpen(GaDimensionMap dimension) {
        tracker.sendEvent(screenName, "Page Open", null, dimension);
    }

    /**
     * The category argument is used as the event category instead of screenName. A null or empty
     * screen, as StringUtils4.isNullOrEmpty judges it, falls back to "Home Page" for slot 30, so
     * null and "" give the same dimension.
     */
    private void trackPushNotificationOpened(String screen, String category, String label) {
        String  source = screen;
        if (StringUtils4.isNullOrEmpty(source)) {
            source = "Home Page";
        }
        GaDimensionMap dimension = new GaDimensionMap()
                .putNonNullValue(30, source);
        dimension.put(169, experimentGroup);
        tracker.sendEvent(category, "Push Notification Opened", label, dimension);
    }

    /**
     * Runs on the background thread from postHomePageLaunch. With a null user, the uid session
     * parameter, the id log and user identification are all skipped, but the page-open event and
     * the screen view still go out.
     */
    private void trackHomePageOpened(User user, String campaign) {
        if (user != null) {
            GaEventTracker.setSessionParam("&uid", String.valueOf(user.id));
        }
        // Clears the first-session flag on the first home open. Later opens find it already false
        // and leave it unchanged.
        if (UserPrefs.isFirstUserSession()) {
            UserPrefs.setFirstUserSession(false);
        }
        if (user != null){
            AppUtils.logLong(user.id);
        }
        final GaDimensionMap dimens = new GaDimensionMap();
        // Slot 130 carries the campaign given to postHomePageLaunch and is written with put,
        // without a null check.
        dimens.put(130, campaign);
        // Read when the task runs. The label becomes "Location Off" when PermissionUtils reports
        // location disabled for the app context, and "Location On" otherwise.
        boolean isLocationGiven = !PermissionUtils.isLocationDisabled(PermissionUtils.locationPermission, AppController.getInstance());
        tracker.sendEvent(screenName, "Page Open", isLocationGiven ? "Location On" : "Location Off", dimens);
        // A screen view named "home_page" is tracked separately from the "Page Open" event sent
        // just above.
        Analytics.getInstance().trackScreen("home_page");
        if (user != null){
            MoeWrapper.INSTANCE.getTrackerHelper().identifyUser(user);
        }
    }

    /**
     * variant fills both slot 188 and slot 175. position appears twice: as the slot 41 key and as
     * the label. For position 2 the map holds "home_widget_2" and the label is "2". swipeType
     * alone goes through putOptionalValue.
     */
    private void trackUpcomingBookingNudgeClicked(String variant, String type, int position, String swipeType) {
        GaDimensionMap dimensions = new GaDimensionMap();
        dimensions.put(188, variant);
        dimensions.put(175, variant);
        dimensions.put(187, type);
        dimensions.put(191, "normal");
        dimensions.put(41, "home_widget_" + position);
        dimensions.putOptionalValue(107, swipeType);
        dimensions.put(169, experimentGroup);
        tracker.sendEvent(screenName, "Upcoming Booking Nudge Clicked", String.valueOf(position), dimensions);
    }

    /**
     * Builds exactly the same map as the clicked version; only the action text differs.
     */
    private void trackUpcomingBookingNudgeViewed(String variant, String type, int position, String swipeType) {
        GaDimensionMap dimensions = new GaDimensionMap();
        dimensions.put(188, variant);
        dimensions.put(175, variant);
        dimensions.put(187, type);
        dimensions.put(191, "normal");
        dimensions.put(41, "home_widget_" + position);
        dimensions.putOptionalValue(107, swipeType);
        dimensions.put(169, experimentGroup);
        tracker.sendEvent(screenName, "Upcoming Booking Nudge Viewed", String.valueOf(position), dimensions);
    }

    /**
     * Static, so postHomePageOpenEvent can call it without touching instance state. It sends no
     * parameters.
     */
    public static void trackHomePageOpenEvent() {
        FacebookHelper.logEventWithParams("home_page_open", null);
    }

    /**
     * The map comes from postHamburgerClickedAsync, already holding 401 false and experimentGroup.
     */
    private void trackHamburgerClicked(GaDimensionMap customDimension) {
        tracker.sendEvent(screenName, "Hamburger clicked", null, customDimension);
    }

    /**
     * Logs the deep-link event first, then passes the same URI to AppUtils2.handleTypeformResult.
     */
    public void handleDeepLinkUri(Uri uri){
        GaEventTracker.trackDeepLinkEvent(uri);
        AppUtils2.handleTypeformResult(uri);
    }

    /**
     * Sent on the calling thread straight to the MoeWrapper analytics helper, with no dimensions.
     */
    public void trackAppPressBackExit() {
        MoeWrapper.INSTANCE.getAnalyticsHelper().trackEvent("app_press_back_exit");
    }

    /**
     * A screen event is sent only when UtmUtils finds a utm source in the URI string; other URIs
     * produce nothing. uri must be non-null, since toString is called on it before any check.
     */
    public void handleUriOpened(String deeplinkPage, Uri uri){
        if(UtmUtils.containsUtmSource(uri.toString())){
            GaEventHelper.sendScreenEvent(deeplinkPage, uri.toString());
        }
    }

    /**
     * Three-argument sendEvent with no dimensions, so experimentGroup is not attached.
     */
    public void trackScreenEvent(String action, String label) {
        tracker.sendEvent(screenName, action, label);
    }

    /**
     * The category is fixed to "Hamburger" and the menu item text is the label.
     */
    private void trackHamburgerMenuItemClicked(String item, GaDimensionMap params) {
        tracker.sendEvent("Hamburger", "Menu item clicked", item, params);
    }

    /**
     * The label is the current plan from WizardHelper, read when the task runs rather than when
     * the click was posted.
     */
    private void trackHamburgerRenewClicked(GaDimensionMap params) {
        tracker.sendEvent("Hamburger", "Renew clicked", WizardHelper.getInstance().getCurrentPlan(), params);
    }

    /**
     * Uses the "Hamburger" category with the toggle name as label and no dimensions.
     */
    private void trackHamburgerToggleUsed(String name) {
        tracker.sendEvent("Hamburger", "Toggle used", name);
    }

    /**
     * Same shape as trackPushNotificationOpened: a null or empty screen becomes "Home Page" in
     * slot 30, and the category argument is the event category.
     */
    private void trackDeeplinkOpened(final String screen, final String category, final String label) {
        String  source = screen;
        if (StringUtils4.isNullOrEmpty(source)) {
            source = "Home Page";
        }
        GaDimensionMap dimension = new GaDimensionMap().putNonNullValue(30, source);
        dimension.put(169, experimentGroup);
        tracker.sendEvent(category , "Deeplink Opened", label, dimension);

    }

    /**
     * Sends the UTM analytics first, then stores the same params on the CommonParamsInjector
     * singleton.
     */
    public void trackUtmParams(UtmParams utmParams){
        UtmUtils.trackUtmAnalytics(utmParams);
        CommonParamsInjector.getInstance().setUtmParams(utmParams);
    }

    /**
     * The feedback id is read from AbConfigManager when the task runs. The chain writes
     * experimentGroup first and slot 107 after it.
     */
    private void trackHomeFeedbackShown() {
        GaDimensionMap dimension = new GaDimensionMap().putNonNullValue(169, experimentGroup);
        dimension.putNonNullValue(107, AbConfigManager.getInstance().getFeedbackId());
        tracker.sendEvent(screenName, "Home Feedback Shown", null, dimension);
    }

    /**
     * Scans the home content widgets and keeps the first one whose type number matches; break
     * stops the loop, so later matches are ignored. A matching widget must be an
     * UpcomingBookingV2Config, otherwise the cast throws ClassCastException. The map is built on
     * the calling thread and only the send is queued.
     */
    public void trackHomePageResponse(HomePageResponseV2 homePageResponseV2) {
        UpcomingBookingV2Config upcomingBookingsWidgetConfig = null;
        if(homePageResponseV2.getData() != null && homePageResponseV2.getData().getHomeContentWidgets() != null){
            for(OyoWidgetConfig oyoWidgetConfig: homePageResponseV2.getData().getHomeContentWidgets()){
                // 292 is the upcoming booking widget type
                if(oyoWidgetConfig.getTypeInt() == 292){
                    upcomingBookingsWidgetConfig = (UpcomingBookingV2Config) oyoWidgetConfig;
                    break;
                }
            }
        }
        // Stays null when there is no matching widget, no data or no booking id. It is then
        // written to slot 25 with put, while slots 169 and 45 use putNonNullValue.
        String upcomingBookingId = null;
        if(upcomingBookingsWidgetConfig != null && upcomingBookingsWidgetConfig.getData() != null &&
                upcomingBookingsWidgetConfig.getData().getBookingID() != null){
            upcomingBookingId = String.valueOf(upcomingBookingsWidgetConfig.getData().getBookingID());
        }

        GaDimensionMap customDimension = new GaDimensionMap().putNonNullValue(169, experimentGroup);
        // The user id comes from UserSession at call time, not when the queued send runs.
        customDimension.putNonNullValue(45, UserSession.getInstance().getUserId());
        customDimension.put(25, upcomingBookingId);

        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                trackPageOpen(customDimension);
            }
        });
    }

    /**
     * Queues the remind-me-later event; its dimensions are built inside the task.
     */
    public void postRemindMeLaterClicked() {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                trackRemindMeLaterClicked();
            }
        });
    }

    /**
     * Queues the page-open tracking, sends "home_launch" at once on the calling thread, then
     * queues the user profile and the app open event. The three queued tasks are separate, and
     * nothing here makes one wait for another.
     */
    public void postHomePageLaunch(User user, boolean isNewUser, String campaign) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                trackHomePageOpened(user, campaign);
            }
        });
        MoeWrapper.INSTANCE.getAnalyticsHelper().trackEvent("home_launch");
        postUserProfile();
        postHomePageOpenEvent();
    }

    /**
     * The argument order differs from the private method: category, label and source here become
     * source, category and label there.
     */
    public void postPushNotificationOpened(final String category, final String label, final String source) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                trackPushNotificationOpened(source, category, label);
            }
        });
    }

    /**
     * The map, including experimentGroup, is filled before queuing, so it holds the experiment
     * group as it was at click time.
     */
    public void postHamburgerMenuItemClicked(String text) {
        final GaDimensionMap dimension = new GaDimensionMap();
        dimension.put(401, false);
        dimension.put(169, experimentGroup);
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                trackHamburgerMenuItemClicked(text, dimension);
            }
        });
    }

    /**
     * Runs on the calling thread. source goes to slot 130 through putNonNullValue.
     */
    public void trackLogoClicked(String source) {
        GaDimensionMap dimensions = new GaDimensionMap().putNonNullValue(130, source);
        dimensions.put(169, experimentGroup);
        tracker.sendEvent(screenName, "Logo Clicked", null, dimensions);
    }

    /**
     * Runs synchronously; the only dimension is experimentGroup in slot 169.
     */
    public void trackNotificationClicked() {
        GaDimensionMap dimensions = new GaDimensionMap();
        dimensions.put(169, experimentGroup);
        tracker.sendEvent(screenName, "Notification Icon Clicked", null, dimensions);
    }

    /**
     * Runs synchronously, with 401 false and experimentGroup as the only slots.
     */
    public void trackSearchBarClicked(){
        GaDimensionMap dimensions = new GaDimensionMap();
        dimensions.put(401, false);
        dimensions.put(169, experimentGroup);
        tracker.sendEvent(screenName, "Search Bar Clicked", null, dimensions);
    }

    /**
     * The label argument is used as the action and the event label is null, so each distinct label
     * becomes a distinct action.
     */
    public void trackScreenClick(String label) {
        GaDimensionMap dimensions = new GaDimensionMap();
        dimensions.put(401, false);
        dimensions.put(169, experimentGroup);
        tracker.sendEvent(screenName, label, null, dimensions);
    }

    /**
     * message goes to slot 107, not to the label, which is null.
     */
    public void trackRightActionClicked(String message){
        GaDimensionMap dimensions = new GaDimensionMap().putNonNullValue(107, message);
        dimensions.put(401, false);
        dimensions.put(169, experimentGroup);
        tracker.sendEvent(screenName, "Right Action Clicked", null, dimensions);
    }

    /**
     * Queues trackHamburgerToggleUsed with the toggle name.
     */
    public void postHamburgerToggleUsed(String name) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                trackHamburgerToggleUsed(name);
            }
        });
    }

    /**
     * Uses buildBookingParams and the config id as label, like the other booking-sheet events.
     */
    public void trackBookingCancelled(UnprocessedBookingsConfig bookingsConfig) {
        GaDimensionMap dimensions = buildBookingParams(bookingsConfig);
        tracker.sendEvent(screenName, "Booking Cancelled", String.valueOf(bookingsConfig.getId()), dimensions);
    }

    /**
     * Same map and label source as trackBookingCancelled; only the action differs.
     */
    public void trackCancelBookingClicked(UnprocessedBookingsConfig bookingsConfig) {
        GaDimensionMap dimensions = buildBookingParams(bookingsConfig);
        tracker.sendEvent(screenName, "Cancel booking clicked", String.valueOf(bookingsConfig.getId()), dimensions);
    }

    /**
     * Same map and label source as the other booking-sheet events.
     */
    public void trackPayNowClicked(UnprocessedBookingsConfig bookingsConfig) {
        GaDimensionMap dimensions = buildBookingParams(bookingsConfig);
        tracker.sendEvent(screenName, "Pay Now Click", String.valueOf(bookingsConfig.getId()), dimensions);
    }

    /**
     * Affects every later send from this instance, including tasks already queued but not yet run,
     * since they read the field when they execute.
     */
    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    /**
     * Same pattern as the other booking-sheet events: buildBookingParams map and config id label.
     */
    public void trackPriceBreakupClicked(UnprocessedBookingsConfig bookingsConfig) {
        GaDimensionMap dimensions = buildBookingParams(bookingsConfig);
        tracker.sendEvent(screenName, "Price breakup Clicked", String.valueOf(bookingsConfig.getId()), dimensions);
    }

    /**
     * listIndex is a String here and goes to slot 183, while the clicked variant takes an int.
     * Slot 41 is keyed by the label, so label "ref" gives "home_widget_ref". Unlike the clicked
     * event, this writes slot 175 but not 188.
     */
    public void trackReferralWidgetViewed(String listIndex, String label, int widgetId, String sectionName, String widgetRecommendationType) {
        GaDimensionMap dimensions = new GaDimensionMap();
        dimensions.put(183, listIndex);
        dimensions.put(100, widgetId);
        dimensions.put(187, sectionName);
        dimensions.put(175, widgetRecommendationType);
        dimensions.put(173, label);
        dimensions.put(41, "home_widget_" + label);
        dimensions.put(169, experimentGroup);
        tracker.sendEvent(screenName, "Referral Widget Viewed", label, dimensions);
    }

    /**
     * Sent as the generic "Widget Clicked" action, with slot 185 fixed to "referral_reward_deal".
     * widgetRecommendationType fills both 188 and 175, and the label again keys slot 41.
     */
    public void trackReferralWidgetClicked(int listIndex, String label, int widgetId, String sectionName, String widgetRecommendationType) {
        GaDimensionMap dimensions = new GaDimensionMap();
        dimensions.put(183, listIndex);
        dimensions.put(100, widgetId);
        dimensions.put(187, sectionName);
        dimensions.put(188, widgetRecommendationType);
        dimensions.put(175, widgetRecommendationType);
        dimensions.put(173, label);
        dimensions.put(185, "referral_reward_deal");
        dimensions.put(401, false);
        dimensions.put(41, "home_widget_" + label);
        dimensions.put(169, experimentGroup);
        tracker.sendEvent(screenName, "Widget Clicked", label, dimensions);
    }

    /**
     * The label, slot 173 and the slot 41 key all come from listIndex. For listIndex "4" the label
     * is "4" and slot 41 is "home_widget_4". Slot 186 is fixed to "normal".
     */
    public void trackWidgetViewedWithPosition(String sectionName, String listIndex, int widgetId, String widgetRecommendationType, String label) {
        GaDimensionMap dimensions = new GaDimensionMap();
        dimensions.put(183, sectionName);
        dimensions.put(100, widgetId);
        dimensions.put(187, widgetRecommendationType);
        dimensions.put(175, label);
        dimensions.put(173, listIndex);
        dimensions.put(41, "home_widget_" + listIndex);
        dimensions.put(186, "normal");
        dimensions.put(169, experimentGroup);
        tracker.sendEvent(screenName, "Widget Viewed", listIndex, dimensions);
    }


    /**
     * position comes first here but third in the private method.
     */
    public void postUpcomingBookingNudgeClicked(final int position, final String variant, final String type, final String swipeType) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                trackUpcomingBookingNudgeClicked(variant, type, position, swipeType);
            }
        });
    }

    /**
     * Same argument reordering as postUpcomingBookingNudgeClicked; the map is built in the
     * background.
     */
    public void postUpcomingBookingNudgeViewed(final int position, final String variant, final String type, final String swipeType) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                trackUpcomingBookingNudgeViewed(variant, type, position, swipeType);
            }
        });
    }

    /**
     * positionInList is copied to a final local for the runnable. The map itself is built later,
     * on the background thread.
     */
    public void postWidgetClicked(int positionInList, final int variantType, final String campaign, final String label, final String type) {
        final int position = positionInList;
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                trackWidgetClicked(variantType, campaign, label, type, position);
            }
        });
    }

    /**
     * Differs from trackWidgetClickedWithType only in where type lands: slot 191 here, slot 185
     * there. positionInList becomes both the label and the slot 41 key.
     */
    private void trackWidgetClicked(int variantType, String campaign, String label, String type, int positionInList) {
        GaDimensionMap dimensions = new GaDimensionMap();
        dimensions.put(100, variantType);
        dimensions.put(188, campaign);
        dimensions.put(175, campaign);
        dimensions.put(187, label);
        dimensions.put(191, type);
        dimensions.put(41, "home_widget_" + positionInList);
        dimensions.put(401, false);
        dimensions.put(169, experimentGroup);

        tracker.sendEvent(screenName, "Widget Clicked", String.valueOf(positionInList), dimensions);

    }

    /**
     * Same queuing as postWidgetClicked, but the type ends up in slot 185.
     */
    public void postWidgetClickedWithType(int positionInList, final int variantType, final String campaign, final String label, final String type) {
        final int position = positionInList;
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                trackWidgetClickedWithType(variantType, campaign, label, type, position);
            }
        });
    }

    /**
     * type goes to slot 185 instead of 191; every other slot matches trackWidgetClicked.
     */
    private void trackWidgetClickedWithType(int variantType, String campaign, String label, String type, int positionInList) {
        GaDimensionMap dimensions = new GaDimensionMap();
        dimensions.put(100, variantType);
        dimensions.put(188, campaign);
        dimensions.put(175, campaign);
        dimensions.put(187, label);
        dimensions.put(185, type);
        dimensions.put(41, "home_widget_" + positionInList);
        dimensions.put(401, false);
        dimensions.put(169, experimentGroup);

        tracker.sendEvent(screenName, "Widget Clicked", String.valueOf(positionInList), dimensions);
    }

    /**
     * Each call gets a fresh GaDimensionMap, because postWidgetViewed writes into the object it is
     * given.
     */
    public void trackWidgetViewed(int widgetId, int position, String title, String type, String variant) {
        postWidgetViewed(widgetId, position, title, type, variant, new GaDimensionMap());
    }

    /**
     * Dimensions are filled inside the runnable, not on the calling thread. The caller's
     * GaDimensionMap object is changed later on the background thread, so a caller must not reuse or
     * read it after this call. The category comes from getScreenName at run time, so a
     * setScreenName call made between posting and running changes which screen the event is sent
     * under.
     */
    public final void postWidgetViewed(int widgetId, int position, String title, String type, String variant, GaDimensionMap dimensions) {
        // Here widgetId, not position, keys slot 41 and the label, while position goes to slot
        // 100. Widget 7 at position 2 gives "home_widget_7", label "7" and slot 100 = 2.
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                dimensions.put(100, position);
                dimensions.put(188, title);
                dimensions.put(175, title);
                dimensions.put(187, type);
                dimensions.put(191, variant);
                dimensions.put(41, "home_widget_" + widgetId);
                dimensions.put(169, experimentGroup);
                // HomePageTracker.this is needed because inside the anonymous Runnable, this
                // refers to the Runnable.
                tracker.sendEvent(getScreenName(HomePageTracker.this), "Widget Viewed", String.valueOf(widgetId), dimensions);
            }
        });
    }

    /** A widget seen with the ids of the items it shows, in the slot its item clicks use (183). */
    public void postWidgetViewed(String itemIds, int position, int widgetId, String type, String title) {
        // No variant is given, so slot 191 is written with put and a null value.
        postWidgetViewed(widgetId, position, title, type, null, new GaDimensionMap().putNonNullValue(183, itemIds));
    }

    public void trackWidgetViewedWithLabel(int widgetId, int position, String title, String type, String variant, String bookingId) {
        // The booking id enters the map first through putNonNullValue. postWidgetViewed then adds
        // the remaining slots to the same map on the background thread.
        postWidgetViewed(widgetId, position, title, type, variant, new GaDimensionMap().putNonNullValue(25, bookingId));
    }

    /**
     * Queues an event that carries no dimensions at all.
     */
    public void postWizardPopupShown() {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                trackWizardPopupShown();
            }
        });
    }

    /**
     * Two-argument sendEvent, so not even experimentGroup is attached.
     */
    private void trackWizardPopupShown() {
        tracker.sendEvent(screenName, "Wizard popup shown");
    }

    /**
     * The map is built on the calling thread. The hotel id goes to slot 3, and the widget id fills
     * slot 173 and the slot 41 key. The queued send also uses the widget id as the label, through
     * trackBookNowClickedOnWidget.
     */
    public void trackBookNowClicked(int hotelId, int position, int widgetId, String type, String title) {
        GaDimensionMap dimensions = new GaDimensionMap();
        dimensions.put(3, hotelId);
        dimensions.put(190, "Book now");
        dimensions.put(100, position);
        dimensions.put(173, widgetId);
        dimensions.put(187, type);
        dimensions.put(188, title);
        dimensions.put(175, title);
        dimensions.put(41, "home_widget_" + widgetId);
        dimensions.put(401, false);
        dimensions.put(169, experimentGroup);
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                trackBookNowClickedOnWidget(widgetId, dimensions);
            }
        });
    }

    /**
     * pos receives the widget id from trackBookNowClicked, and trackBookNowClick turns it into the
     * label.
     */
    private void trackBookNowClickedOnWidget(int pos, GaDimensionMap dimensions) {
        trackBookNowClick(pos, dimensions);
    }

    /**
     * Slot 401 false is set here but not in postBottomOverlayViewed; both put the overlay position
     * in slot 192.
     */
    public void postBottomOverlayClicked(int position) {
        GaDimensionMap dimensions = new GaDimensionMap();
        dimensions.put(192, position);
        dimensions.put(401, false);
        dimensions.put(169, experimentGroup);

        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                trackBottomOverlayClicked(dimensions);
            }
        });
    }

    /**
     * Built before queuing, so experimentGroup is captured at call time.
     */
    public void postBottomOverlayViewed(int position) {
        GaDimensionMap dimensions = new GaDimensionMap();
        dimensions.put(192, position);
        dimensions.put(169, experimentGroup);

        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                trackBottomOverlayViewed(dimensions);
            }
        });
    }

    private void trackBottomOverlayClicked(GaDimensionMap dimensions) {
        tracker.sendEvent(screenName, "Bottom Overlay clicked", null, dimensions);
    }

    private void trackBottomOverlayViewed(GaDimensionMap dimensions) {
        tracker.sendEvent(screenName, "Bottom Overlay viewed", null, dimensions);
    }

    public void postFeedbackClicked() {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                trackFeedbackClicked();
            }
        });
    }

    /**
     * notification must be non-null, because its webUrl is read for slot 107. isClosed true labels
     * the event "Thank You note shown"; false labels it "Typeform url opened".
     */
    public void trackTypeformUrlHandled(boolean isClosed, Notification notification) {
        GaDimensionMap collector = new GaDimensionMap();
        collector.putNonNullValue(107, notification.webUrl);
        collector.put(169, experimentGroup);
        tracker.sendEvent(screenName, "Typeform url handled", isClosed ? "Thank You note shown" : "Typeform url opened", collector);
    }

    /**
     * Sent under the fixed "List View" category with the widget id as label. Two positions are
     * kept apart: pos in slot 199 and position in slot 100. hotel must be non-null because
     * hotel.name is read on the calling thread. The sponsored count is turned into text by
     * getSponsoredStr for slot 107, and experimentGroup is not added.
     */
    public void postListViewHotelClicked(int hotelId, Hotel hotel, int pos, int widgetId, String type, String title,
                                         int sponsoredCount, int position) {
        String sponsoredStr = getSponsoredStr(sponsoredCount);
        String label = String.valueOf(widgetId);
        GaDimensionMap dimensions = new GaDimensionMap();
        dimensions.put(199, pos);
        dimensions.put(3, hotelId);
        dimensions.put(100, position);
        dimensions.put(173, widgetId);
        dimensions.put(187, type);
        dimensions.put(188, title);
        dimensions.put(175, hotel.name);
        dimensions.put(107, sponsoredStr);
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                trackListViewWidgetClicked(label, dimensions);
            }
        });
    }

    private void trackListViewWidgetClicked(String label, GaDimensionMap dimensions) {
        tracker.sendEvent("List View", "Widget Clicked", label, dimensions);
    }

    /**
     * Like the clicked version, but the hotel id comes from hotel.id instead of a separate
     * parameter, fewer slots are set, and the category is still "List View".
     */
    public void postListViewHotelViewed(Hotel hotel, int pos, int widgetId, int sponsoredCount, int position) {
        String sponsoredStr = getSponsoredStr(sponsoredCount);
        String label = String.valueOf(widgetId);
        GaDimensionMap dimensions = new GaDimensionMap();
        dimensions.put(199, pos);
        dimensions.put(3, hotel.id);
        dimensions.put(107, sponsoredStr);
        dimensions.put(173, widgetId);
        dimensions.put(100, position);
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                trackListViewWidgetViewed(label, dimensions);
            }
        });
    }

    private void trackListViewWidgetViewed(String label, GaDimensionMap dimensions) {
        tracker.sendEvent("List View", "Widget Viewed", label, dimensions);
    }

    /**
     * Runs synchronously under screenName, whereas postListViewHotelClicked queues its send and
     * uses "List View". hotel must be non-null for slot 175, and no experimentGroup is added.
     */
    public void trackHotelWidgetClicked(int hotelId, Hotel hotel, int pos, int widgetId, String type, String title, int sponsoredCount, int position) {

        String strIndex = String.valueOf(widgetId);

        GaDimensionMap dimensions = new GaDimensionMap();
        dimensions.put(199, pos);
        dimensions.put(3, hotelId);
        dimensions.put(100, position);
        dimensions.put(173, widgetId);
        dimensions.put(187, type);
        dimensions.put(188, title);
        dimensions.put(175, hotel.name);

        tracker.sendEvent(screenName, "Widget Clicked", strIndex, dimensions);
    }

    /**
     * widgetId is a String here, so the label and the slot 41 key use it as given. referenceId
     * goes to slot 107 as a long, and pos to slot 199.
     */
    public void trackWidgetClickedWithLink(int listIndex, String widgetId, int position, String sectionName,
                                           String title, String campaign, long referenceId, int pos) {
        GaDimensionMap dimensions = new GaDimensionMap();
        dimensions.put(183, listIndex);
        dimensions.put(100, position);
        dimensions.put(187, sectionName);
        dimensions.put(188, title);
        dimensions.put(175, title);
        dimensions.put(173, widgetId);
        dimensions.put(185, campaign);
        dimensions.put(107, referenceId);
        dimensions.put(401, false);
        dimensions.put(41, "home_widget_" + widgetId);
        dimensions.put(199, pos);
        dimensions.put(169, experimentGroup);
        tracker.sendEvent(screenName, "Widget Clicked", widgetId, dimensions);
    }

    /**
     * The product id comes from listIndex through dealTitleFormat; listIndex 5 gives "Deal-5". The
     * product category is the type argument, while trackProductClick uses screenName. The label
     * argument lands in slot 183, and the call is measured as a "click" transaction.
     */
    public void trackProductClickWithPrice(int listIndex, int widgetId, int position, String type, String title, String campaign, String label) {
        ProductData product = new ProductData();
        product.id = String.format(dealTitleFormat, String.valueOf(listIndex));
        product.name = title;
        product.category = type;
        product.position = position;

        GaDimensionMap dimensions = new GaDimensionMap();
        dimensions.put(183, label);
        dimensions.put(100, position);
        dimensions.put(187, type);
        dimensions.put(188, title);
        dimensions.put(175, title);
        dimensions.put(173, widgetId);
        dimensions.put(185, campaign);
        dimensions.put(401, false);
        dimensions.put(41, "home_widget_" + widgetId);
        dimensions.put(169, experimentGroup);

        TransactionBuilder action = new TransactionBuilder();
        action.action = "click";

        tracker.measureTransaction(screenName, product, action, dimensions, new EcommerceAction("Ecommerce", "Product Click"));
    }

    /**
     * Passes -1 as the sponsored value when none is given.
     */
    public void trackHotelCardClicked(int listIndex, String source, int position, int widgetId, String type,
                                      String title, String productType, Hotel hotel) {
        trackHotelCardClicked(listIndex, source, position, widgetId, type, title, productType, hotel, -1);
    }

    /**
     * The map is built on the calling thread; hotel details are added only when hotel is non-null,
     * and the position and widget slots are always added. Slot 199 receives the sponsored value,
     * which is -1 from the shorter overloads. The queued task picks the category and label from
     * listIndex.
     */
    public void trackHotelCardClicked(int listIndex, String source, int position, int widgetId, String type,
                                      String title, String productType, Hotel hotel, int sponsored) {
        GaDimensionMap dimensions = new GaDimensionMap();

        if (hotel != null) {
            dimensions.put(185, hotel.oyoId);
            dimensions.put(4, hotel.name);
            dimensions.put(1, hotel.city);
            dimensions.put(43, hotel.countryIsoCode);
            dimensions.put(3, hotel.oyoId);
            dimensions.put(1, hotel.cityId);
        }
        dimensions.put(100, position);
        dimensions.put(49, source);
        dimensions.put(187, type);
        dimensions.put(188, title);
        dimensions.put(41, "home_widget_" + widgetId);
        dimensions.put(173, widgetId);
        dimensions.put(175, title);
        dimensions.put(190, productType);
        dimensions.put(4, productType);
        dimensions.putNonNullValue(199, sponsored);

        dimensions.put(401, false);
        dimensions.put(169, experimentGroup);
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                trackHotelCardClickEvent(listIndex, type, dimensions, widgetId);
            }
        });

    }

    /**
     * listIndex 1 sends with the type as label under "Search Page 2". Any other index sends the
     * widget id as label under screenName. For listIndex 0 and widget 12, the event goes to
     * category screenName with label "12".
     */
    private void trackHotelCardClickEvent(int listIndex, String label, GaDimensionMap dimensions, int widgetId) {

        if (listIndex == 1) {
            trackWidgetClickedFromSection(listIndex, label, dimensions);
        } else {
            trackWidgetClickedAtPosition(listIndex, widgetId, dimensions);
        }
    }

    /**
     * Fixes listIndex at 0, so the event always goes under screenName with the widget id as label.
     */
    public void trackHomeHotelCardClicked(String source, int position, int widgetId, String type, String title, String productType, Hotel hotel) {
        trackHotelCardClicked(0, source, position, widgetId, type, title, productType, hotel, -1);
    }

    /**
     * Turns the widget id into the label. The category still follows listIndex, so passing 1 here
     * would also give "Search Page 2".
     */
    public final void trackWidgetClickedAtPosition(int listIndex, int widgetId, final GaDimensionMap dimensions) {
        trackWidgetClickedFromSection(listIndex, String.valueOf(widgetId), dimensions);
    }

    /**
     * -1 never equals 1, so events sent through here always use screenName as category.
     */
    public void trackWidgetClickedDefaultPosition(int widgetId, final GaDimensionMap dimensions) {
        trackWidgetClickedAtPosition(-1, widgetId, dimensions);
    }

    /**
     * The only place in this class that picks "Search Page 2". For every other index it reads
     * screenName at the moment of the call.
     */
    public final void trackWidgetClickedFromSection(int listIndex, String label, final GaDimensionMap dimensions) {
        String category = listIndex == 1 ? "Search Page 2" : screenName;

        tracker.sendEvent(category, "Widget Clicked", label, dimensions);
    }

    /**
     * Like the two private helpers after it, this only forwards to trackWidgetViewedInternal, so
     * the view reaches both the AnalyticsTracker and MoeWrapper.
     */
    private void trackHotelListWidgetViewed(int widgetId, GaDimensionMap dimensions) {
        trackWidgetViewedInternal(widgetId, dimensions);
    }

    private void trackWidgetViewedAt(int widgetId, GaDimensionMap dimensions) {
        trackWidgetViewedInternal(widgetId, dimensions);
    }

    private void trackWidgetItemViewed(int widgetId, GaDimensionMap dimensions) {
        trackWidgetViewedInternal(widgetId, dimensions);
    }

    /**
     * Goes through the default position -1, so the category is screenName and the label is the
     * widget id.
     */
    private void trackWidgetClickedAt(int widgetId, GaDimensionMap dimensions) {
        trackWidgetClickedDefaultPosition(widgetId, dimensions);
    }

    private void trackWidgetItemClicked(int widgetId, GaDimensionMap dimensions) {
        trackWidgetClickedDefaultPosition(widgetId, dimensions);
    }

    /**
     * The screenName parameter shadows the field and is passed on as the card title.
     */
    public void postInStayFirstCardClicked(InStayFeedback inStayFeedback, String screenName) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                trackInStayFirstCardClicked(screenName, inStayFeedback);
            }
        });
    }

    /**
     * extra may be null, as the two-argument overload passes. It is written with putOptionalValue
     * inside the task.
     */
    public void postWidgetLoadFailed(int widgetId, String type, String extra) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                trackWidgetLoadFailed(widgetId, type, extra);
            }
        });
    }

    /**
     * Public and final. The label is the widget id as text and the category is screenName at call
     * time.
     */
    public final void trackBookNowClick(int widgetId, GaDimensionMap dimensions) {
        tracker.sendEvent(screenName, "Book Now Clicked", String.valueOf(widgetId), dimensions);
    }

    /**
     * The widget id is copied into positionInList and becomes the label through
     * trackWidgetViewedAt. position itself only reaches slot 100.
     */
    public void postWidgetViewedByIndex(int position, String title, int widgetId) {
        GaDimensionMap dimensions = new GaDimensionMap();
        dimensions.put(100, position);
        dimensions.put(188, title);
        dimensions.put(175, title);
        dimensions.put(41, "home_widget_" + widgetId);
        dimensions.put(169, experimentGroup);
        final int positionInList = widgetId;
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                trackWidgetViewedAt(positionInList, dimensions);
            }
        });
    }

    /**
     * itemId goes to slot 183. The map is built before queuing and sent through
     * trackWidgetViewedInternal, so the item view also fires home_widget_viewed on MoeWrapper.
     */
    public void postWidgetItemViewed(String itemId, int position, int widgetId, String type, String title) {
        GaDimensionMap dimensions = new GaDimensionMap();
        dimensions.put(183, itemId);
        dimensions.put(100, position);
        dimensions.put(173, widgetId);
        dimensions.put(187, type);
        dimensions.put(188, title);
        dimensions.put(175, title);
        dimensions.put(41, "home_widget_" + widgetId);
        dimensions.put(169, experimentGroup);
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                trackWidgetItemViewed(widgetId, dimensions);
            }
        });
    }

    /**
     * Adds the click slots 190 "normal", 401 false and 199 pos to the same slots as the item view.
     * It then sends through the default-position path, so the category is always screenName.
     */
    public void postWidgetItemClicked(String itemId, int position, int widgetId, String type, String title, int pos) {
        GaDimensionMap dimensions = new GaDimensionMap();
        dimensions.put(183, itemId);
        dimensions.put(100, position);
        dimensions.put(173, widgetId);
        dimensions.put(187, type);
        dimensions.put(188, title);
        dimensions.put(175, title);
        dimensions.put(41, "home_widget_" + widgetId);
        dimensions.put(190, "normal");
        dimensions.put(401, false);
        dimensions.put(199, pos);
        dimensions.put(169, experimentGroup);
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                trackWidgetItemClicked(widgetId, dimensions);
            }
        });
    }

    /**
     * Takes the same route as postWidgetItemClicked, but without an item id, type, slot 173 or
     * slot 190.
     */
    public void postWidgetClickedAt( final int position, final String title, final int widgetId, int pos) {
        final GaDimensionMap dimensions = new GaDimensionMap();
        dimensions.put(100, position);
        dimensions.put(188, title);
        dimensions.put(175, title);
        dimensions.put(41, "home_widget_" + widgetId);
        dimensions.put(401, false);
        dimensions.put(199, pos);
        dimensions.put(169, experimentGroup);
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                trackWidgetClickedAt(widgetId, dimensions);
            }
        });
    }

    /**
     * Queues trackProductClick; the product data and map are built on the background thread.
     */
    public void postProductClick(int listIndex, int position, int widgetId, String type, String title) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                trackProductClickInternal(listIndex, position, widgetId, type, title);
            }
        });
    }

    private void trackProductClickInternal(int listIndex, int position, int widgetId, String type, String title) {
        trackProductClick(listIndex, position, widgetId, type, title);
    }

    /**
     * The product category is screenName when this runs, and listIndex goes to slot 189 rather
     * than 183. Unlike trackProductImpression, no experimentGroup is added.
     */
    public final void trackProductClick(int listIndex, int position, int widgetId, String type, String title) {
        ProductData product = new ProductData();
        product.id = String.format(dealTitleFormat, String.valueOf(listIndex));
        product.name = title;
        product.category = screenName;
        product.position = position;

        GaDimensionMap dimensions = new GaDimensionMap();
        dimensions.put(189, listIndex);
        dimensions.put(100, position);
        dimensions.put(173, widgetId);
        dimensions.put(187, type);
        dimensions.put(188, title);
        dimensions.put(175, title);
        dimensions.put(41, "home_widget_" + widgetId);
        dimensions.put(190, "normal");
        dimensions.put(401, false);

        TransactionBuilder action = new TransactionBuilder();
        action.action = "click";

        tracker.measureTransaction(screenName, product, action, dimensions, new EcommerceAction("Ecommerce", "Product Click"));
    }

    /**
     * Queues trackProductImpression; all reads, including the ecommerce flag, happen in the task.
     */
    public void postProductImpression(int listIndex, int position, int widgetId, String type, String title) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                trackProductImpressionInternal(listIndex, position, widgetId, type, title);
            }
        });
    }

    private void trackProductImpressionInternal(int listIndex, int position, int widgetId, String type, String title) {
        trackProductImpression(listIndex, position, widgetId, type, title);
    }

    /**
     * The ecommerce flag is read from AbConfigManager on each call and passed into the
     * EcommerceAction, along with the recent search from UserPrefs. When posted, both are read on
     * the background thread.
     */
    public final void trackProductImpression(int listIndex, int position, int widgetId, String type, String title) {
        ProductData product = new ProductData();
        product.id = String.format(dealTitleFormat, String.valueOf(listIndex));
        product.name = title;
        product.category = screenName;
        product.position = position;

        GaDimensionMap dimensions = new GaDimensionMap();
        dimensions.put(189, listIndex);
        dimensions.put(100, position);
        dimensions.put(173, widgetId);
        dimensions.put(187, type);
        dimensions.put(188, title);
        dimensions.put(175, title);
        dimensions.put(186, "normal");
        dimensions.put(41, "home_widget_" + widgetId);
        dimensions.put(169, experimentGroup);

        boolean isEcommerceEnabled = AbConfigManager.getInstance().isEcommerceEnabled();
        EcommerceAction action = new EcommerceAction("Ecommerce", "Product Impression", isEcommerceEnabled);
        tracker.measureImpression(screenName, product, dimensions, UserPrefs.getRecentSearch(), action);
    }

    /**
     * Three-argument sendEvent with a fixed label and no dimensions.
     */
    public void trackFallbackWidgetPrepared() {
        tracker.sendEvent(screenName , "Widget prepared", "Fall back search widget");
    }

    /**
     * The label is the widget id turned to text by string concatenation; widget 9 gives "9".
     */
    private void trackWidgetLoadFailed(int widgetId, String type, String extra) {
        GaDimensionMap dimensions = new GaDimensionMap();
        dimensions.put(173, widgetId);
        dimensions.put(187, type);
        dimensions.putOptionalValue(107, extra);
        dimensions.putNonNullValue(169, experimentGroup);
        tracker.sendEvent(screenName, "Widget Load Failed", "" + widgetId, dimensions);
    }

    /**
     * dimensions may be null, as postWidgetViewedDefault passes. The map is handed on unchanged.
     */
    public void postWidgetViewedSilently(int widgetId, final GaDimensionMap dimensions) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                trackWidgetViewedSilently(widgetId, dimensions);
            }
        });
    }

    public void postWidgetViewedDefault(final int widgetId) {
        postWidgetViewedSilently(widgetId, null);
    }

    private void trackWidgetViewedSilently(int widgetId, GaDimensionMap dimensions) {
        trackWidgetViewedInternal(widgetId, dimensions);
    }

    /**
     * Sends two events for one view. The first is the AnalyticsTracker event under screenName with
     * the widget id as label. The second is home_widget_viewed on MoeWrapper carrying only
     * widget_id, so the dimensions reach only the first.
     */
    public final void trackWidgetViewedInternal(int widgetId, GaDimensionMap dimensions) {

        String strIndex = String.valueOf(widgetId);
        tracker.sendEvent(screenName, "Widget Viewed", strIndex, dimensions);
        EventParams params = new EventParams();
        params.put("widget_id", String.valueOf(widgetId));
        MoeWrapper.INSTANCE.getAnalyticsHelper().trackEventWithParams("home_widget_viewed", params);
    }

    /**
     * upSellConfig is captured and read only when the task runs.
     */
    public void postUpSellWidgetViewed(final UpSellConfig upSellConfig) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                trackUpSellWidgetViewed(upSellConfig);
            }
        });
    }

    /**
     * upSellConfig must be non-null. Its id supplies both the slot 41 key and the label.
     */
    private void trackUpSellWidgetViewed(UpSellConfig upSellConfig) {
        GaDimensionMap dimensions = new GaDimensionMap();
        dimensions.put(188, upSellConfig.getTitle());
        dimensions.put(175, upSellConfig.getTitle());
        dimensions.put(187, upSellConfig.getType());
        dimensions.put(41, "home_widget_" + upSellConfig.getId());
        dimensions.put(169, experimentGroup);
        tracker.sendEvent(screenName, "Widget Viewed", String.valueOf(upSellConfig.getId()), dimensions);
    }

    /**
     * Forwards a null extra, which the load-failed event writes with putOptionalValue.
     */
    public void postWidgetLoadFailed(int widgetId, String type) {
        postWidgetLoadFailed(widgetId, type, null);
    }

    /**
     * The map is filled on the calling thread, so experimentGroup is captured at click time.
     */
    public void postHamburgerClickedAsync() {
        final GaDimensionMap dimension = new GaDimensionMap();
        dimension.put(401, false);
        dimension.put(169, experimentGroup);
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                trackHamburgerClicked(dimension);
            }
        });
    }

    /**
     * The map is built before queuing, but the plan label is read later inside
     * trackHamburgerRenewClicked.
     */
    public void postHamburgerRenewClicked() {
        final GaDimensionMap dimension = new GaDimensionMap();
        dimension.put(401, false);
        dimension.put(169, experimentGroup);

        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                trackHamburgerRenewClicked(dimension);
            }
        });
    }

    /**
     * The locals only copy the arguments for capture. source becomes the first argument of
     * trackDeeplinkOpened and category the event category.
     */
    public void postDeeplinkOpened(String category, String label, String source) {
        final String eventCategory = category;
        final String eventLabel = label;
        final String screen = source;
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                trackDeeplinkOpened(screen, eventCategory, eventLabel);
            }
        });
    }

    /**
     * The product id comes from hotel.id, while slot 3 takes the separate hotelId argument. The
     * price is used as given, and the call is measured as a "purchase" transaction. hotel must be
     * non-null.
     */
    public final void trackHotelPurchase(int hotelId, Hotel hotel, int position, int widgetId, String type, String title, double price) {
        ProductData product = new ProductData();
        product.id = String.valueOf(hotel.id);
        product.name = hotel.name;
        product.category = hotel.category;
        product.position = position;
        product.price = price;

        GaDimensionMap dimensions = new GaDimensionMap();
        dimensions.put(100, position);
        dimensions.put(3, hotelId);
        dimensions.put(173, widgetId);
        dimensions.put(187, type);
        dimensions.put(188, title);
        dimensions.put(175, title);
        dimensions.put(41, "home_widget_" + widgetId);
        dimensions.put(169, experimentGroup);

        TransactionBuilder action = new TransactionBuilder();
        action.action = "purchase";

        tracker.measureTransaction(screenName, product, action, dimensions, new EcommerceAction("Ecommerce", "Purchase"));
    }

    /**
     * All arguments are final for capture; the purchase is measured only when the task runs.
     */
    public void postHotelPurchase(final int hotelId, final Hotel hotel, final int position, final int widgetId, final String type, final String title, final double price) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                trackHotelPurchaseInternal(hotelId, hotel, position, widgetId, type, title, price);
            }
        });
    }

    private void trackHotelPurchaseInternal(int hotelId, Hotel hotel, int position, int widgetId, String type, String title, double price) {
        trackHotelPurchase(hotelId, hotel, position, widgetId, type, title, price);
    }

    public void postHomeFeedbackShown() {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                trackHomeFeedbackShown();
            }
        });
    }

    private void trackHotelClickEvent(int hotelId, Hotel hotel, int position, int widgetId, String type, String title, PriceInfo priceInfo) {
        trackHotelClickWithPrice(hotelId, hotel, position, widgetId, type, title, priceInfo);
    }

    /**
     * Queues the priced click; hotel and priceInfo are read on the background thread.
     */
    public void trackHotelClickWithPriceAsync(int hotelId, Hotel hotel, int position, int widgetId, String type, String title, PriceInfo priceInfo) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                trackHotelClickEvent(hotelId, hotel, position, widgetId, type, title, priceInfo);
            }
        });
    }

    /**
     * The product price is the average reduced price from PriceInfo, so response and hotel must be
     * non-null. putPriceDetails runs after the base slots and adds hotel and price details to the
     * same map.
     */
    public final void trackHotelClickWithPrice(int hotelId, Hotel hotel, int position, int widgetId, String type, String title, PriceInfo response) {
        double averageReducedPrice = response.getAverageReducedPrice();

        ProductData product = new ProductData();
        product.id = String.valueOf(hotel.id);
        product.name = hotel.name;
        product.category = hotel.category;
        product.position = position;
        product.price = averageReducedPrice;

        GaDimensionMap dimensions = new GaDimensionMap();
        dimensions.put(100, position);
        dimensions.put(3, hotelId);
        dimensions.put(173, widgetId);
        dimensions.put(187, type);
        dimensions.put(188, title);
        dimensions.put(175, title);
        dimensions.put(41, "home_widget_" + widgetId);
        dimensions.put(401, false);
        dimensions.put(169, experimentGroup);
        putPriceDetails(dimensions, hotel, response);

        TransactionBuilder action = new TransactionBuilder();
        action.action = "click";

        tracker.measureTransaction(screenName, product,action, dimensions,new EcommerceAction("Ecommerce", "Product Click"));
    }

    /**
     * Writes hotel and price details into a map the caller already holds. The discount is 0 unless
     * the response has a slasher. The coupon code and wizard type fall back to "N/A" when absent.
     * A null distance becomes the string "N/A", so slot 88 holds either a Double or a String.
     */
    public final void putPriceDetails(GaDimensionMap dimensions, Hotel hotel, PriceInfo response) {

        double discountPercentage = 0;
        if (response.hasSlasher()){
            discountPercentage = response.getPercentageReduced();
        }

        String strData = "N/A";
        if (hotel.preAppliedCoupon != null) {
            strData = hotel.preAppliedCoupon.code;
        }

        // PriceInfo computes the extra percentage from the hotel's slasher percentage. Slot 87
        // records whether it is positive: 5.0 gives true and 0 gives false.
        double strhData = response.getExtraPercentage(hotel.slasherPercentage);

        String strBookingData = "N/A";
        if (hotel.wizardInfo != null) {
            strBookingData = hotel.wizardInfo.type;
        }

        dimensions.put(1, hotel.city);
        dimensions.put(2, hotel.address);
        dimensions.put(85, hotel.isSlotAvailable);
        dimensions.put(43, hotel.getCountryIsoCode());
        dimensions.put(26, discountPercentage);
        dimensions.put(13, hotel.getSingleBedHotelPrice());
        dimensions.put(135, hotel.rating);
        dimensions.put(11, hotel.category);
        dimensions.put(81, strData);
        Double distance = hotel.distance;
        dimensions.put(88, distance != null ? distance : "N/A");
        dimensions.put(73, strhData);
        dimensions.put(87, strhData > 0);
        dimensions.put(161, hotel.isIncludesBreakfast());
        dimensions.put(155, strBookingData);
        dimensions.put(61, hotel.isSoldOut());
        // experimentGroup is written again even when the caller has already set it; the value is
        // the same.
        dimensions.put(169, experimentGroup);
    }

    public void postMicClicked(String categoryCode) {
        // Declared as SparseArray, GaDimensionMap' parent type. The event sent in the background
        // takes only the category code.
        SparseArray<Object> dimensions = new GaDimensionMap();
        dimensions.put(401, false);
        dimensions.put(169, experimentGroup);

        // Copied to a final local for the runnable; trackMicClicked uses it as the event category.
        final String strIndex = categoryCode;
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                trackMicClicked(strIndex);
            }
        });
    }

    /**
     * Runs the static sendUserProfileToAnalytics on the background thread.
     */
    public final void postUserProfile() {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                sendUserProfileToAnalytics();
            }
        });
    }

    /**
     * categoryCode reaches trackInStayFirstCardDisplayed as the card title, which is used in slot
     * 130 and as the label.
     */
    public void postInStayFeedbackCardDisplayed(String categoryCode, InStayFeedback feedback) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                trackInStayFirstCardDisplayed(categoryCode, feedback);
            }
        });
    }

    /**
     * The product id and slot 183 both use dealTitleFormat, one with listIndex and one with
     * widgetId. listIndex 2 with widget 8 gives product id "Deal-2" and slot 183 "Deal-8". The
     * variant goes to slot 186 instead of a fixed "normal".
     */
    public void trackProductImpressionWithDeal(int listIndex, int widgetId, int position, String type, String title, String variant) {
        ProductData product = new ProductData();
        product.id = String.format(dealTitleFormat, String.valueOf(listIndex));
        product.name = title;
        product.category = type;
        product.position = position;

        GaDimensionMap dimensions = new GaDimensionMap();
        dimensions.put(183, String.format(dealTitleFormat, String.valueOf(widgetId)));
        dimensions.put(100, position);
        dimensions.put(173, widgetId);
        dimensions.put(187, type);
        dimensions.put(175, title);
        dimensions.put(186, variant);
        dimensions.put(41, "home_widget_" + widgetId);
        dimensions.put(169, experimentGroup);

        boolean isEcommerce = AbConfigManager.getInstance().isEcommerceEnabled();
        EcommerceAction action = new EcommerceAction("Ecommerce", "Product Impression", isEcommerce);
        tracker.measureImpression(screenName, product, dimensions, UserPrefs.getRecentSearch(), action);
    }

    /**
     * The impression counterpart of trackHotelClickWithPrice. It uses the same product data and
     * price details, adds source in slot 49, and omits slot 401. It is measured as an impression
     * with the ecommerce flag passed along. price and hotel must be non-null.
     */
    public final void trackHotelProductImpressionWithPrice(String source, Hotel hotel, int position, int widgetId, String type, String title, PriceInfo price) {
        double priceDouble = price.getAverageReducedPrice();

        ProductData product = new ProductData();
        product.id = String.valueOf(hotel.id);
        product.name = hotel.name;
        product.category = hotel.category;
        product.position = position;
        product.price = priceDouble;

        GaDimensionMap dimensions = new GaDimensionMap();
        dimensions.put(100, position);
        dimensions.put(49, source);
        dimensions.put(173, widgetId);
        dimensions.put(187, type);
        dimensions.put(188, title);
        dimensions.put(175, title);
        dimensions.put(41, "home_widget_" + widgetId);
        dimensions.put(169, experimentGroup);

        putPriceDetails(dimensions, hotel, price);

        boolean isEcommerceEnabled = AbConfigManager.getInstance().isEcommerceEnabled();
        EcommerceAction action = new EcommerceAction("Ecommerce", "Product Impression", isEcommerceEnabled);
        tracker.measureImpression(screenName, product, dimensions,
                UserPrefs.getRecentSearch(), action);
    }

    /**
     * type must be non-null, since equals is called on it. Only type "hotel_list_horizontal_saved"
     * gets a sponsored text: with count 2 that is "Double Sponsored", while any other type puts an
     * empty string in slot 107. The raw count also goes to slot 110.
     */
    public void postHotelListWidgetViewed(int position, int widgetId, String source, String type, String title, int sponsoredCount) {

        String strIndex = type.equals("hotel_list_horizontal_saved") ? getSponsoredStr(sponsoredCount) : "";

        GaDimensionMap dimensions = new GaDimensionMap();
        dimensions.put(100, position);
        dimensions.put(173, widgetId);
        dimensions.put(49, source);
        dimensions.put(187, type);
        dimensions.put(188, title);
        dimensions.put(175, title);
        dimensions.put(110, sponsoredCount);
        dimensions.put(41, "home_widget_" + widgetId);
        dimensions.put(169, experimentGroup);
        dimensions.put(107, strIndex);

        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                trackHotelListWidgetViewed(widgetId, dimensions);
            }
        });
    }

    /**
     * The same fallback as the deep-link and push methods: a null or empty screen becomes "Home
     * Page" in slot 30, and category is the event category.
     */
    private void trackAppIconLongPress( final String screen, final String category, final String label) {
        String source = screen;
        if (StringUtils4.isNullOrEmpty(source)) {
            source = "Home Page";
        }
        GaDimensionMap dimension = new GaDimensionMap()
                .putNonNullValue(30, source);
        dimension.put(169, experimentGroup);
        tracker.sendEvent(category , "App Icon Long Press", label, dimension);
    }

    /**
     * Queues the impression; hotel and price are dereferenced only inside the task.
     */
    public void trackHotelProductImpressionWithPriceAsync(final String source, final Hotel hotel, final int position, final int widgetId, final String type, final String title, final PriceInfo price) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {

                trackHotelProductImpressionInternal(source, hotel, position, widgetId, type, title, price);
            }
        });
    }

    private void trackHotelProductImpressionInternal(String source, Hotel hotel, int position, int widgetId, String type, String title, PriceInfo price) {
        trackHotelProductImpressionWithPrice(source, hotel, position, widgetId, type, title, price);
    }

    /**
     * Sends the open event from a background task rather than on the caller's thread.
     */
    public final void postHomePageOpenEvent() {

        BackgroundExecutor.getInstance().execute(new Runnable() {

            @Override
            public void run() {
                trackHomePageOpenEvent();
            }
        });
    }

    /**
     * Static accessor, so code inside an anonymous Runnable can read the field of the enclosing
     * instance.
     */
    public static String getScreenName(HomePageTracker homePageTracker) {
        return homePageTracker.screenName;
    }

    /**
     * Does nothing when there is no session user. Otherwise it sends home_page_open to
     * ViewItemTracker with the age derived from the date of birth, the gender mapped by
     * ViewItemTracker, and a fixed item_id.
     */
    public static void sendUserProfileToAnalytics() {
        final BaseUser baseUser = UserSession.getInstance().getUser();
        if (baseUser == null) {
            return;
        }
        OyoJSONObject jsonObject = new OyoJSONObject();
        jsonObject.put("age", DateUtils.getAgeFromDob(baseUser.dob));
        ViewItemTracker viewItemTracker = ViewItemTracker.INSTANCE;
        jsonObject.put("gender", viewItemTracker.getGenderValue(baseUser.gender));
        jsonObject.put("item_id", 99999999);
        viewItemTracker.trackEvent("home_page_open", jsonObject, true);
    }

    /**
     * Maps 1 to "N/A" and 2 to "Double Sponsored". Every other count, including 0 and negatives,
     * gives "Multi Sponsored".
     */
    public final String getSponsoredStr(int sponsoredCount) {
        if (sponsoredCount != 1) {
            if (sponsoredCount != 2) {
                return "Multi Sponsored";
            }
            return "Double Sponsored";
        }
        return "N/A";
    }


    // Names the callers use for the methods above.
    public void postHotelClick(int hotelId, Hotel hotel, int position, int widgetId, String type, String title, PriceInfo priceInfo) {
        // Queued variant; the click is measured on the background thread.
        trackHotelClickWithPriceAsync(hotelId, hotel, position, widgetId, type, title, priceInfo);
    }

    public void trackHotelClicked(int hotelId, Hotel hotel, int position, int widgetId, String type, String title, PriceInfo priceInfo) {
        // Runs on the calling thread, unlike postHotelClick.
        trackHotelClickWithPrice(hotelId, hotel, position, widgetId, type, title, priceInfo);
    }

    public void postHotelProductClick(String source, Hotel hotel, int position, int widgetId, String type, String title, PriceInfo priceInfo) {
        // Sends a queued product impression, the same as trackHotelViewed.
        trackHotelProductImpressionWithPriceAsync(source, hotel, position, widgetId, type, title, priceInfo);
    }

    public void trackHotelViewed(String source, Hotel hotel, int position, int widgetId, String type, String title, PriceInfo priceInfo) {
        trackHotelProductImpressionWithPriceAsync(source, hotel, position, widgetId, type, title, priceInfo);
    }

    public void trackHotelSavedWidgetClicked(int position, int widgetId, String source, String type, String title, int sponsoredCount) {
        // Sends the "Widget Viewed" event built by postHotelListWidgetViewed.
        postHotelListWidgetViewed(position, widgetId, source, type, title, sponsoredCount);
    }

    public void trackHotelCardClickedDefault(int listIndex, String source, int position, int widgetId, String type, String title, String productType, Hotel hotel) {
        // Goes through the eight-argument overload, so sponsored is -1.
        trackHotelCardClicked(listIndex, source, position, widgetId, type, title, productType, hotel);
    }

    public void trackHotelCardImpression(String source, int position, int widgetId, String type, String title, String productType, Hotel hotel) {
        // Uses listIndex 0, so the event is "Widget Clicked" under screenName with the widget id
        // as label.
        trackHomeHotelCardClicked(source, position, widgetId, type, title, productType, hotel);
    }

    public void logWidgetClick(String source, int position, int widgetId, String type, String title, String productType, Hotel hotel) {
        // Same path as trackHotelCardImpression: listIndex 0, category screenName.
        trackHomeHotelCardClicked(source, position, widgetId, type, title, productType, hotel);
    }

    public void logHotelClick(int hotelId, Hotel hotel, int pos, int widgetId, String type, String title, int sponsoredCount, int position) {
        // Sent synchronously under screenName.
        trackHotelWidgetClicked(hotelId, hotel, pos, widgetId, type, title, sponsoredCount, position);
    }

    public void logHotelViewed(Hotel hotel, int pos, int widgetId, int sponsoredCount, int position) {
        // Queued and sent under "List View".
        postListViewHotelViewed(hotel, pos, widgetId, sponsoredCount, position);
    }

    public void postDealClicked(int listIndex, int position, int widgetId, String type, String title) {
        // Queued "click" transaction with the product id built from listIndex.
        postProductClick(listIndex, position, widgetId, type, title);
    }

    public void postDealViewed(int listIndex, int position, int widgetId, String type, String title) {
        // Queued product impression with the ecommerce flag read in the task.
        postProductImpression(listIndex, position, widgetId, type, title);
    }

    public void trackDealClicked(String itemId, int position, int widgetId, String type, String title, int pos) {
        // Same queued item click as postWidgetClick.
        postWidgetItemClicked(itemId, position, widgetId, type, title, pos);
    }

    public void postWidgetClick(String itemId, int position, int widgetId, String type, String title, int pos) {
        postWidgetItemClicked(itemId, position, widgetId, type, title, pos);
    }

    public void trackMenuClicked() {
        // Queues the hamburger click with 401 false and experimentGroup captured now.
        postHamburgerClickedAsync();
    }
}
