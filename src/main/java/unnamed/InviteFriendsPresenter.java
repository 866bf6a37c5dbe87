/*
 * Invite-friends event tracking in which every event is sent from a background executor task. The
 * analytics client is created on first use through AnalyticsInitializer and then reused by all
 * tasks. Inside its own background task, trackRewardShare sends an EcommerceAnalytics event, logs
 * an invite_friends event with the medium, schedules trackInviteShared as a further background
 * task, and calls refreshState to record a share count.
 */
package unnamed;

import com.symerel.consumer.ab.repos.AbRepoMgm;
import kotlin.LazyKt;

import kotlin.Lazy;

public final class InviteFriendsPresenter extends BaseWizardPage {
    /**
     * Kotlin's default lazy is synchronized, so concurrent background tasks all get the same
     * EcommerceAnalytics instance.
     */
    public final Lazy analytics$delegate = LazyKt.lazy(AnalyticsInitializer.INSTANCE);

    public final EcommerceAnalytics getAnalytics() {
        return (EcommerceAnalytics) this.analytics$delegate.getValue();
    }

    public final void trackMainCta(final String screenName, final String label) {
        BackgroundExecutor.getInstance().executeInBackground(new Runnable() {
            @Override
            public final void run() {
                EcommerceAnalytics analytics;
                analytics = InviteFriendsPresenter.this.getAnalytics();
                analytics.sendEvent(screenName, "click main cta", label);
            }
        });
    }

    public final void trackRewardShare(final String screenName, final String distributionSource) {
        BackgroundExecutor.getInstance().executeInBackground(new Runnable() {
            @Override
            public final void run() {
                EcommerceAnalytics analytics;
                analytics = InviteFriendsPresenter.this.getAnalytics();
                analytics.sendEvent(screenName, "click reward share", distributionSource);
                // The share medium is sent again under the key medium for the general Analytics
                // logger.
                TrackedJsonObject trackedJsonObject = new TrackedJsonObject();
                trackedJsonObject.put("medium", distributionSource);
                Analytics.getInstance().logEvent("invite_friends", trackedJsonObject);
                // The arguments are passed source first, then screen name, to match the parameter
                // order of trackInviteShared.
                InviteFriendsPresenter.this.trackInviteShared(distributionSource, screenName);
                // Runs on the same background thread, after the event calls above have returned.
                InviteFriendsPresenter.this.refreshState();
            }
        });
    }

    public final void trackInviteShared(final String distributionSource, final String screenName) {
        BackgroundExecutor.getInstance().executeInBackground(new Runnable() {
            @Override
            public final void run() {
                AnalyticsParams analyticsParams = new AnalyticsParams();
                analyticsParams.putString("distribution_source", distributionSource);
                analyticsParams.putString("screen_name", screenName);
                MoeWrapper.INSTANCE.getAnalyticsHelper().trackEvent("invite_friends_clicked", analyticsParams);
            }
        });
    }

    public final void refreshState() {
        AbRepoMgm.INSTANCE.trackShareCount();
    }
}
