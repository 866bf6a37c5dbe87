/*
 * Records referral page analytics events. Each public post method hands a private track method to
 * BackgroundExecutor instead of sending the event directly. Click events go to the inherited
 * tracker under "Referral Activity"; most of them carry dimensions from createEventData plus the
 * referral code under 107. A page load also goes to the MoeWrapper analytics helper, and a failed
 * load goes only there. refreshHomeAfterInvite logs through Analytics without using the executor.
 */
package unnamed;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;

public class ReferralTracker2 extends ReferralTracker {

    /**
     * Builds dimensions from the label and booking id, then adds the referral code under 107
     * through putNonNullValue. The milestone, refer-milestone and schemes methods below follow the
     * same pattern.
     */
    private void trackCampaignDetails(String actionLabel, String bookingId, String referralCode) {
        GaDimensionMap dimensionMap = createEventData(actionLabel, bookingId);
        dimensionMap.putNonNullValue(107, referralCode);
        tracker.sendEvent("Referral Activity", "Click to know campaign details", "View referral scheme details", dimensionMap);
    }

    /**
     * Sends only a category and an action, with no label and no dimensions.
     */
    private void trackMaskHeaderClick() {
        tracker.sendEvent("Referral Activity", "Click on mask header");
    }

    private void trackMilestoneClick(String actionLabel, String bookingId, String referralCode) {
        GaDimensionMap dimensionMap = createEventData(actionLabel, bookingId);
        dimensionMap.putNonNullValue(107, referralCode);
        tracker.sendEvent("Referral Activity", "Click on Milestone widget", "View milestone program details", dimensionMap);
    }

    private void trackReferMilestoneClick(String actionLabel, String bookingId, String referralCode) {
        GaDimensionMap dimensionMap = createEventData(actionLabel, bookingId);
        dimensionMap.putNonNullValue(107, referralCode);
        tracker.sendEvent("Referral Activity", "Click to Refer from Milestone widget", "Refer via milestone", dimensionMap);
    }

    /**
     * Queues the tracking call with the captured arguments. The event is sent whenever the
     * executor runs the task, not by this method itself.
     */
    public void postCampaignDetails(final String actionLabel, final String bookingId, final String referralCode) {
        BackgroundExecutor.getInstance().execute(() -> {
            trackCampaignDetails(actionLabel, bookingId, referralCode);
        });
    }

    public void postMaskHeaderClick() {
        BackgroundExecutor.getInstance().execute(() -> {
            trackMaskHeaderClick();
        });
    }

    public void postMilestoneClick(final String actionLabel, final String bookingId, final String referralCode) {
        BackgroundExecutor.getInstance().execute(() -> {
            trackMilestoneClick(actionLabel, bookingId, referralCode);
        });
    }

    public void postReferMilestoneClick(final String actionLabel, final String bookingId, final String referralCode) {
        BackgroundExecutor.getInstance().execute(() -> {
            trackReferMilestoneClick(actionLabel, bookingId, referralCode);
        });
    }

    /**
     * createEventData is given the caller's category and action as its two arguments. The event
     * itself uses category "Page Load" with a null label, and the MoeWrapper event carries no
     * attributes.
     */
    private void trackPageLoaded(String category, String action) {
        tracker.sendEvent("Page Load", "Referral Activity", null, createEventData(category, action));

        MoeWrapper.INSTANCE.getAnalyticsHelper().trackEvent("referral_page_loaded");
    }

    public void postPageLoaded(String category, String action) {
        BackgroundExecutor.getInstance().execute(() -> {
            trackPageLoaded(category, action);
        });
    }

    /**
     * Static, so it can be called without an instance. It attaches error_message as an attribute
     * and bypasses the inherited tracker entirely.
     */
    public static void reportPageLoadFailed(String errorMessage) {
        AnalyticsParams analyticsParams = new AnalyticsParams();
        analyticsParams.putAttribute("error_message", errorMessage);
        MoeWrapper.INSTANCE.getAnalyticsHelper().trackEvent("referral_page_load_failed", analyticsParams);
    }

    public void postPageLoadFailed(String errorMessage) {
        BackgroundExecutor.getInstance().execute(() -> {
            reportPageLoadFailed(errorMessage);
        });
    }

    /**
     * The CTA URL becomes the event label, and no dimensions are sent.
     */
    private void trackBenefitClick(String ctaUrl) {
        tracker.sendEvent("Referral Activity", "Referral benefit clicked", ctaUrl);
    }

    public void postBenefitClick(final String ctaUrl) {
        BackgroundExecutor.getInstance().execute(() -> {
            trackBenefitClick(ctaUrl);
        });
    }


    private void trackSchemesClick(String actionLabel, String bookingId, String referralCode) {
        GaDimensionMap dimensionMap = createEventData(actionLabel, bookingId);
        dimensionMap.putNonNullValue(107, referralCode);
        tracker.sendEvent("Referral Activity", "Click to see all schemes", "View Schemes", dimensionMap);
    }

    public void postSchemesClick(final String actionLabel, final String bookingId, final String referralCode) {
        BackgroundExecutor.getInstance().execute(() -> {
            trackSchemesClick(actionLabel, bookingId, referralCode);
        });
    }

    /**
     * Sends the home refresh flag with the invite and earn refresh event.
     */
    public void refreshHomeAfterInvite(boolean flag) {
        // Runs on the calling thread, unlike the post methods, because it does not use
        // BackgroundExecutor.
        TrackedJsonObject trackedJsonObject = new TrackedJsonObject();
        trackedJsonObject.put("home_refresh_flag", flag);
        Analytics.getInstance().logEvent("invite_earn_home_refresh", trackedJsonObject);
    }
}
