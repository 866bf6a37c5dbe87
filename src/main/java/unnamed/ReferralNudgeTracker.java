/*
 * Reports referral nudge screen actions to up to three sinks. These are the inherited tracker's
 * sendEvent under the Referral Nudge category, Analytics.getInstance(), and, for shares, an
 * invite_friends_clicked event through the MoeWrapper helper. Both share paths end by calling
 * refreshInviteFriends after logging.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;

public final class ReferralNudgeTracker extends ReferralTracker {
    private final void  trackInviteShare(String distributionSource) {
        AnalyticsParams analyticsParams = new AnalyticsParams();
        analyticsParams.put("distribution_source", distributionSource);
        analyticsParams.put("name", "referral_nudge");
        MoeWrapper.INSTANCE.getAnalyticsHelper().trackEvent("invite_friends_clicked", analyticsParams);
    }

    @Override
    public void  trackSocialShareWithMedium(String appName, String screenName, String segmentId) {
        // These checks throw at once if any argument is null, before anything is sent.
        Intrinsics.checkNotNullParameter(appName, "appName");
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(segmentId, "segmentId");
        // appName is used three times: as the event label, as the medium field, and as
        // distribution_source in trackInviteShare.
        this.tracker.sendEvent("Referral Nudge", "Social Share Clicked", appName, createEventData(screenName, segmentId));
        TrackedJsonObject trackedJsonObject = new TrackedJsonObject();
        trackedJsonObject.put("medium", appName);
        Analytics.getInstance().logEventWithData("invite_friends", trackedJsonObject);
        trackInviteShare(appName);
        refreshInviteFriends();
    }

    @Override
    public void  onReferralPageOpened(String segmentId, boolean isRofR) {
        GaDimensionMap gaDimensionMap = new GaDimensionMap();
        gaDimensionMap.putNonNullValue(130, segmentId);
        // The label is set only for the referral-of-referral case and is null otherwise.
        this.tracker.sendEvent("Referral Nudge", "Page Open", isRofR ? "Referral of Referral page" : null, gaDimensionMap);
        Analytics.getInstance().logEvent("referral_nudge");
    }

    @Override
    public void  shareReferralWithSource(String screenName, String segmentId) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(segmentId, "segmentId");
        this.tracker.sendEvent("Referral Nudge", "More Social Options Clicked", null, createEventData(screenName, segmentId));
        Analytics.getInstance().logEvent("invite_friends");
        // The generic share path reports the fixed source share instead of an app name.
        trackInviteShare("share");
        refreshInviteFriends();
    }
}
