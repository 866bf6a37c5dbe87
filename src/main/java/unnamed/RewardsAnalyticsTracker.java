/*
 * Sends rewards page analytics, mostly off the calling thread. Most track methods wrap a static
 * send helper in a lambda run on BackgroundExecutor, and the helpers send through a lazily created
 * EcommerceAnalytics, usually under category "Rewards", some adding dimension 107. The social
 * share path reaches four sinks in turn: EcommerceAnalytics with screen and segment dimensions,
 * the Analytics singleton, MoeWrapper's helper and the AbRepoMgm share count. trackRetryClick and
 * trackInviteFriendsClicked send on the caller's thread.
 */
package unnamed;

import com.symerel.consumer.ab.repos.AbRepoMgm;
import kotlin.LazyKt;

import kotlin.Lazy;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;

public final class RewardsAnalyticsTracker extends BaseWizardPage {

    /**
     * The dimension goes under key 107 and the label is always "View contest detail".
     */
    public static final void sendContestWidgetClick(String dimension, RewardsAnalyticsTracker this$0) {
        Checks.checkNotNullParameter(this$0, "this$0");
        GaDimensionMap params = new GaDimensionMap();
        params.put(107, dimension);
        this$0.getAnalytics().sendEvent("Rewards", "click contest widget", "View contest detail", params);
    }

    public static final void sendFaqClick(RewardsAnalyticsTracker this$0, String deepLink) {
        Checks.checkNotNullParameter(this$0, "this$0");
        this$0.getAnalytics().sendEvent("Rewards", "FAQ Clicked", deepLink);
    }

    public static final void sendImageClick(String dimension, RewardsAnalyticsTracker this$0, String deepLink) {
        Checks.checkNotNullParameter(this$0, "this$0");
        GaDimensionMap params = new GaDimensionMap();
        params.put(107, dimension);
        this$0.getAnalytics().sendEvent("Rewards", "Image Clicked", deepLink, params);
    }

    public static final void sendIconTextCtaClick(RewardsAnalyticsTracker this$0, String deepLink) {
        Checks.checkNotNullParameter(this$0, "this$0");
        // deepLink is checked here on the executor thread as well as in trackIconTextCtaClick
        // before scheduling.
        Checks.checkNotNullParameter(deepLink, "$deepLink");
        this$0.getAnalytics().sendEvent("Rewards", "Click to Icon Text Cta widget", deepLink);
    }

    public static final void sendInviteWidgetClick(String dimension, RewardsAnalyticsTracker this$0, String deepLink) {
        Checks.checkNotNullParameter(this$0, "this$0");
        GaDimensionMap params = new GaDimensionMap();
        params.put(107, dimension);
        this$0.getAnalytics().sendEvent("Rewards", "click Invite & Earn widget", deepLink, params);
    }

    /**
     * Unlike the other helpers, this one uses "Page Load" as the category and "Rewards" as the
     * action.
     */
    public static final void sendPageLoadEvent(RewardsAnalyticsTracker this$0) {
        Checks.checkNotNullParameter(this$0, "this$0");
        this$0.getAnalytics().sendEvent("Page Load", "Rewards");
    }

    public static final void sendPageOpenEvent(RewardsAnalyticsTracker this$0) {
        Checks.checkNotNullParameter(this$0, "this$0");
        this$0.getAnalytics().sendEvent("Rewards", "Page Open");
    }

    /**
     * Goes to the Analytics singleton with a fixed source_platform of "app" rather than through
     * EcommerceAnalytics.
     */
    public static final void sendShareButtonTapped(String appName, String referralMessage) {
        TrackedJsonObject params = new TrackedJsonObject();
        params.put("app_name", appName);
        params.put("referral_message", referralMessage);
        params.put("source_platform", "app");
        Analytics.getInstance().track("share_button_tapped", params);
    }

    public static final void sendSocialShareClick(RewardsAnalyticsTracker this$0, String appName, String screenName, String segmentId) {
        Checks.checkNotNullParameter(this$0, "this$0");
        Checks.checkNotNullParameter(appName, "$appName");
        Checks.checkNotNullParameter(screenName, "$screenName");
        Checks.checkNotNullParameter(segmentId, "$segmentId");
        // appName becomes the label, and buildScreenParams adds the screen name and segment id as
        // dimensions.
        this$0.getAnalytics().sendEvent("Rewards", "Social Share Clicked", appName, this$0.buildScreenParams(screenName, segmentId));
        TrackedJsonObject params = new TrackedJsonObject();
        params.put("medium", appName);
        params.put("screenName", screenName);
        Analytics.getInstance().track("invite_friends", params);
        // The same appName is reported as the MoeWrapper distribution source.
        this$0.trackInviteFriendsClicked(appName, screenName);
        // The share count is recorded only after the three analytics calls above have returned.
        this$0.finishShare();
    }

    public static final void sendTermsClick(RewardsAnalyticsTracker this$0) {
        Checks.checkNotNullParameter(this$0, "this$0");
        this$0.getAnalytics().sendEvent("Rewards", "T&C Clicked");
    }

    public static final void sendTextWidgetClick(String dimension, RewardsAnalyticsTracker this$0, String deepLink) {
        Checks.checkNotNullParameter(this$0, "this$0");
        GaDimensionMap params = new GaDimensionMap();
        params.put(107, dimension);
        this$0.getAnalytics().sendEvent("Rewards", "click text widget", deepLink, params);
    }

    public static final void sendTopRightCtaClick(RewardsAnalyticsTracker this$0, String deepLink) {
        Checks.checkNotNullParameter(this$0, "this$0");
        Checks.checkNotNullParameter(deepLink, "$deepLink");
        this$0.getAnalytics().sendEvent("Rewards", "top right CTA clicked", deepLink);
    }

    public final void trackInviteFriendsClicked(String distributionSource, String screenName) {
        AnalyticsParams params = new AnalyticsParams();
        params.put("distribution_source", distributionSource);
        params.put("screen_name", screenName);
        MoeWrapper.INSTANCE.getAnalyticsHelper().trackEvent("invite_friends_clicked", params);
    }

    public final EcommerceAnalytics getAnalytics() {
        // The lazy value is created on first access, which for most helpers happens on the
        // executor thread.
        return (EcommerceAnalytics) this.analytics.getValue();
    }

    public final void finishShare() {
        AbRepoMgm.INSTANCE.trackShareCount();
    }

    public final void trackContestWidgetClick(String deepLink) {
        // The deepLink argument becomes dimension 107, not the label.
        BackgroundExecutor.getInstance().execute(() -> sendContestWidgetClick(deepLink, this));
    }

    /**
     * For example, ("home", "s1") yields a map with 130 set to "home" and 169 set to "s1".
     */
    public final GaDimensionMap buildScreenParams(String screenName, String segmentId) {
        Checks.checkNotNullParameter(screenName, "screenName");
        Checks.checkNotNullParameter(segmentId, "segmentId");
        GaDimensionMap params = new GaDimensionMap();
        params.put(130, screenName);
        params.put(169, segmentId);
        return params;
    }

    public final void trackFaqClick(String deepLink) {
        BackgroundExecutor.getInstance().execute(() -> sendFaqClick(this, deepLink));
    }

    public final void trackImageClick(String numericDeepLink, String deepLink) {
        // deepLink is sent as dimension 107 and numericDeepLink as the event label.
        BackgroundExecutor.getInstance().execute(() -> sendImageClick(deepLink, this, numericDeepLink));
    }

    public final void trackIconTextCtaClick(String deepLink) {
        Checks.checkNotNullParameter(deepLink, "deepLink");
        BackgroundExecutor.getInstance().execute(() -> sendIconTextCtaClick(this, deepLink));
    }

    public final void trackInviteWidgetClick(String screenName, String deepLink) {
        // deepLink is sent as dimension 107 and screenName as the event label.
        BackgroundExecutor.getInstance().execute(() -> sendInviteWidgetClick(deepLink, this, screenName));
    }

    public final void trackPageLoad() {
        BackgroundExecutor.getInstance().execute(() -> sendPageLoadEvent(this));
    }

    public final void trackPageOpen() {
        BackgroundExecutor.getInstance().execute(() -> sendPageOpenEvent(this));
    }

    public final void trackRetryClick() {
        // Sends on the caller's thread, unlike the neighbouring track methods.
        getAnalytics().sendEvent("Rewards", "click retry button");
    }

    public final void trackShareButtonTapped(String appName, String referralMessage) {
        BackgroundExecutor.getInstance().execute(() -> sendShareButtonTapped(appName, referralMessage));
    }

    public final void trackSocialShare(String appName, String screenName, String segmentId) {
        Checks.checkNotNullParameter(appName, "appName");
        Checks.checkNotNullParameter(screenName, "screenName");
        Checks.checkNotNullParameter(segmentId, "segmentId");
        BackgroundExecutor.getInstance().execute(() -> sendSocialShareClick(this, appName, screenName, segmentId));
    }

    public final void trackTermsClick() {
        BackgroundExecutor.getInstance().execute(() -> sendTermsClick(this));
    }

    public final void trackTextWidgetClick(String deepLink, String dimension) {
        Checks.checkNotNullParameter(deepLink, "deepLink");
        // dimension goes under key 107 and deepLink becomes the label.
        BackgroundExecutor.getInstance().execute(() -> sendTextWidgetClick(dimension, this, deepLink));
    }

    /** Sends a rewards page event off the calling thread; dimension 107 carries the extra value. */
    public final void trackAction(String action, String label, String extra) {
        BackgroundExecutor.getInstance().execute(() -> getAnalytics().sendEvent("Rewards", action, label,
                new GaDimensionMap().putNonNullValue(107, extra)));
    }

    public final void trackBackClick() {
        // Sends with both the label and the extra value null.
        trackAction("Back Clicked", null, null);
    }

    public final void trackLinkClick(String url) {
        trackAction("Link Clicked", url, null);
    }

    public final void trackCtaClick(String url, String actionUrl) {
        // For example, ("a", "b") sends label "a" with "b" under dimension 107; the deeplink
        // variant below follows the same mapping.
        trackAction("CTA Clicked", url, actionUrl);
    }

    public final void trackDeeplinkClick(String url, String actionUrl) {
        trackAction("Deeplink Clicked", url, actionUrl);
    }

    public final void trackReferralLinkClick(String referralMessage, String url) {
        // The referral message is the label and the URL goes under dimension 107.
        trackAction("Referral Link Clicked", referralMessage, url);
    }

    public final void trackActionClick(String actionTitle) {
        trackAction("Action Clicked", actionTitle, null);
    }

    public final void trackMessageClick(String referralMessage) {
        trackAction("Message Clicked", referralMessage, null);
    }

    public final void trackTopRightCtaClick(String deepLink) {
        Checks.checkNotNullParameter(deepLink, "deepLink");
        BackgroundExecutor.getInstance().execute(() -> sendTopRightCtaClick(this, deepLink));
    }

    /**
     * LazyKt.lazy defaults to synchronized initialisation, so concurrent first calls from executor
     * threads share one EcommerceAnalytics.
     */
    public final Lazy analytics = LazyKt.lazy(() -> new EcommerceAnalytics());
}
