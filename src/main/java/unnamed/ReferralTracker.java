/*
 * Records referral-screen analytics to three sinks: the tracker's sendEvent under the "Referral
 * Activity" or "Wizard Referral" categories, Analytics.getInstance() events, and MoeWrapper's
 * analytics helper. The public instance methods post each send to BackgroundExecutor as its own
 * Runnable, while the private track* methods and the static helpers do the sending. Dimension 130
 * carries the source, 169 the referral data and 107 a widget value. Share entry points also record
 * a distribution source and call AbRepoMgm.trackShareCount, and the wrapper overloads fill missing
 * referral data with "N/A".
 */
package unnamed;

import com.symerel.consumer.ab.repos.AbRepoMgm;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;

public class ReferralTracker {
    /**
     * Each ReferralTracker owns its own sender, which the Runnables reach through
     * ReferralTracker.this.
     */
    public ViewModelStub tracker = new ViewModelStub();

    private void trackContactsPermissionGiven(boolean isPermissionGiven, String source) {
        // The label is "Yes" or "NO" exactly as written; the source is added only through
        // putNonNullValue.
        this.tracker.sendEvent("Referral Activity", "Contacts Permission Given", isPermissionGiven ? "Yes" : "NO", new GaDimensionMap().putNonNullValue(130, source));
    }

    private void trackFaqClicked() {
        this.tracker.sendEvent("Referral Activity", "FAQ Clicked");
    }

    private void trackIconTextCtaClick(String source, String referralData, String widgetValue) {
        GaDimensionMap gaDimensionMapCreateEventData = createEventData(source, referralData);
        // Adds the widget value on top of the source and referral-data pair built by
        // createEventData.
        gaDimensionMapCreateEventData.putNonNullValue(107, widgetValue);
        this.tracker.sendEvent("Referral Activity", "Click to Icon Text Cta widget", "Refer via image text cta widget", gaDimensionMapCreateEventData);
    }

    private void trackInvitePhoneContacts(String channel, String source, String referralData) {
        this.tracker.sendEvent("Referral Activity", "Invite Phone Contacts Clicked", channel, createEventData(source, referralData));
    }

    private void trackMoreSocialOptions(String source, String referralData) {
        this.tracker.sendEvent("Referral Activity", "More Social Options Clicked", null, createEventData(source, referralData));
    }

    private void trackDynamicReferralLoad(String eventLabel, String referralData) {
        // Null referral data is sent as "N/A", so dimension 169 gets a value even when none was
        // passed.
        this.tracker.sendEvent("Referral Activity", "Dynamic referral data load", eventLabel, new GaDimensionMap().putNonNullValue(169, referralData == null ? "N/A" : referralData));
    }

    private void trackReferralCodeCopied(GaDimensionMap gaDimensionMap) {
        this.tracker.sendEvent("Referral Activity", "Copied referral code", null, gaDimensionMap);
    }

    private void trackSocialShare(String medium, String source, String referralData) {
        this.tracker.sendEvent("Referral Activity", "Social Share Clicked", medium, createEventData(source, referralData));
    }

    private void trackTermsClicked(String source) {
        this.tracker.sendEvent("Referral Activity", "T&C Clicked", null, new GaDimensionMap().putNonNullValue(130, source));
    }

    /**
     * Only logs the "invite_friends" event through Analytics; shareReferralWithSource runs it on
     * the background executor.
     */
    public static void clearInviteFriendsFlag() {
        Analytics.getInstance().logEvent("invite_friends");
    }

    public static void logInviteFriendsEvent(TrackedJsonObject trackedJsonObject) {
        // Logs the same "invite_friends" event name, here with the properties object built by
        // trackSocialShareWithMedium.
        Analytics.getInstance().logEventWithProperties("invite_friends", trackedJsonObject);
    }

    public static void trackInviteFriendsClicked(AnalyticsParams analyticsParams) {
        MoeWrapper.INSTANCE.getAnalyticsHelper().trackEvent("invite_friends_clicked", analyticsParams);
    }

    public static void trackReferralPageView() {
        MoeWrapper.INSTANCE.getAnalyticsHelper().trackEvent("referral_page_view");
    }

    /**
     * Uses plain put for both dimensions, unlike the single-value helpers that use
     * putNonNullValue, so null arguments are handed to put unchanged.
     */
    public GaDimensionMap createEventData(String source, String referralData) {
        GaDimensionMap gaDimensionMap = new GaDimensionMap();
        gaDimensionMap.put(130, source);
        gaDimensionMap.put(169, referralData);
        return gaDimensionMap;
    }

    public void onContactsPermissionGiven(final String source, final boolean isPermissionGiven) {
        // The captured parameters are final so the anonymous Runnable can read them after this
        // method returns.
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                ReferralTracker.this.trackContactsPermissionGiven(isPermissionGiven, source);
            }
        });
    }

    public void onFaqClicked() {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                ReferralTracker.this.trackFaqClicked();
            }
        });
    }

    public void onIconTextCtaClicked(final String source, final String referralData, final String widgetValue) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                ReferralTracker.this.trackIconTextCtaClick(source, referralData, widgetValue);
            }
        });
    }

    public void inviteViaContacts(String source, boolean viaWhatsApp) {
        inviteViaContactsWithSource(source, viaWhatsApp, "N/A");
    }

    public void inviteViaContactsWithSource(String source, boolean viaWhatsApp, String referralData) {
        // Example: viaWhatsApp true sends the label "WhatsApp" and false sends "Contacts Share";
        // the distribution source below is "contacts" either way.
        final String channel = viaWhatsApp ? "WhatsApp" : "Contacts Share";
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                ReferralTracker.this.trackInvitePhoneContacts(channel, source, referralData);
            }
        });
        // Runs on the caller's thread but only builds the params; the send itself is posted to the
        // executor.
        trackDistributionSource("contacts");
        refreshInviteFriends();
    }

    public void shareReferral(String source) {
        shareReferralWithSource(source, "N/A");
    }

    public void shareReferralWithSource(final String source, final String referralData) {
        // Four sends are posted as separate tasks here and in the two calls below; any ordering
        // between them is up to BackgroundExecutor.
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                ReferralTracker.this.trackMoreSocialOptions(source, referralData);
            }
        });
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                ReferralTracker.clearInviteFriendsFlag();
            }
        });
        trackDistributionSource("share");
        refreshInviteFriends();
    }

    public void onDynamicReferralLoaded(final String eventLabel, final String referralData) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                ReferralTracker.this.trackDynamicReferralLoad(eventLabel, referralData);
            }
        });
    }

    public void onReferralPageOpened(final String source, final boolean isReferralOfReferral) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                GaDimensionMap gaDimensionMap = new GaDimensionMap();
                gaDimensionMap.putNonNullValue(130, source);
                // The label is set only for the referral-of-referral page, and a normal open sends
                // a null label. The Analytics "refer_and_earn_page" event is logged in the same
                // task.
                ReferralTracker.this.tracker.sendEvent("Referral Activity", "Page Open", isReferralOfReferral ? "Referral of Referral page" : null, gaDimensionMap);
                Analytics.getInstance().logEvent("refer_and_earn_page");
            }
        });
    }

    public void onReferralPageViewed() {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                ReferralTracker.trackReferralPageView();
            }
        });
    }

    public void trackReferralCopyDefault() {
        // trackReferralCopyDefault and trackReferralCopy both end in trackReferralCopyWithSource
        // with a null source, so dimension 130 is left out. The default variant also passes "N/A"
        // as the referral data.
        trackReferralCopy("N/A");
    }

    public void trackReferralCopy(String referralData) {
        trackReferralCopyWithSource(referralData, null);
    }

    public void trackReferralCopyWithSource(String referralData, String source) {
        // The map is filled on the caller's thread and handed finished to the task, which only
        // sends it.
        final GaDimensionMap gaDimensionMap = new GaDimensionMap();
        if (source != null) {
            gaDimensionMap.putNonNullValue(130, source);
        }
        gaDimensionMap.putNonNullValue(169, referralData);
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                ReferralTracker.this.trackReferralCodeCopied(gaDimensionMap);
            }
        });
    }

    public static void trackShareButtonTapped(String appName, String referralMessage) {
        TrackedJsonObject trackedJsonObject = new TrackedJsonObject();
        trackedJsonObject.put("app_name", appName);
        trackedJsonObject.put("referral_message", referralMessage);
        trackedJsonObject.put("source_platform", "app");
        // source_platform is always "app". This static method sends on the calling thread;
        // trackShareButtonTap is the variant that posts it to the executor.
        Analytics.getInstance().logEventWithProperties("share_button_tapped", trackedJsonObject);
    }

    public void trackShareButtonTap(final String appName, final String referralMessage) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                ReferralTracker.trackShareButtonTapped(appName, referralMessage);
            }
        });
    }

    public void shareReferralLink(String medium, String source) {
        trackSocialShareWithMedium(medium, source, "N/A");
    }

    public void trackSocialShareWithMedium(final String medium, final String source, final String referralData) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                ReferralTracker.this.trackSocialShare(medium, source, referralData);
            }
        });
        // Built here and captured by the second task, which logs it as the properties of the
        // "invite_friends" event.
        TrackedJsonObject trackedJsonObject = new TrackedJsonObject();
        trackedJsonObject.put("medium", medium);
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                ReferralTracker.logInviteFriendsEvent(trackedJsonObject);
            }
        });
        // The medium doubles as the distribution source. For example, "whatsapp" passed as the
        // medium is sent both as the event label and as distribution_source.
        trackDistributionSource(medium);
        refreshInviteFriends();
    }

    public void onTermsClicked(final String source) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                ReferralTracker.this.trackTermsClicked(source);
            }
        });
    }

    /**
     * Builds the params on the caller's thread with a single distribution_source attribute, then
     * sends them as "invite_friends_clicked" from the executor.
     */
    public final void trackDistributionSource(String distributionSource) {
        final AnalyticsParams analyticsParams = new AnalyticsParams();
        analyticsParams.putAttribute("distribution_source", distributionSource);
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                ReferralTracker.trackInviteFriendsClicked(analyticsParams);
            }
        });
    }

    public void refreshInviteFriends() {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public final void run() {
                // Called after every share path (contacts, share sheet, social medium), each time
                // as its own task.
                AbRepoMgm.INSTANCE.trackShareCount();
            }
        });
    }

    public static void setReferrer(final String referrer) {
        MoeWrapper.INSTANCE.getTrackerHelper().setReferrer(referrer);
    }

    public void onReferralSourceSet(final String referrer) {
        // A null referrer is dropped without posting any task.
        if (referrer == null) {
            return;
        }
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                ReferralTracker.setReferrer(referrer);
            }
        });
    }

    public void trackReferral(final String ogUrl, final String source, final String referralData) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // createEventData runs inside the task, so the map is built on the executor
                // thread; the ogUrl is the event label.
                ReferralTracker.this.tracker.sendEvent("Referral Activity", "Referral Link Received", ogUrl, createEventData(source, referralData));
            }
        });
    }

    public void trackShareClicked(String referralCode) {
        // The wizard shortcuts differ only in action and label. The referral code, the options
        // label and the failure reason become the label, and the others send null.
        trackWizardReferral("Share Clicked", referralCode);
    }

    public void trackShareSuccess() {
        trackWizardReferral("Share Success", null);
    }

    public void trackShareOptionsShown(String label) {
        trackWizardReferral("Share Options Shown", label);
    }

    public void trackTncClicked() {
        trackWizardReferral("T&C Clicked", null);
    }

    public void trackPageOpened() {
        trackWizardReferral("Page Open", null);
    }

    public void trackLoadFailed(String reason) {
        trackWizardReferral("Page Load Failed", reason);
    }

    public void trackPageLoaded() {
        trackWizardReferral("Page Loaded", null);
    }

    public void trackWizardReferral(final String eventAction, final String eventLabel) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Uses the three-argument sendEvent, so wizard events carry no dimension map.
                ReferralTracker.this.tracker.sendEvent("Wizard Referral", eventAction, eventLabel);
            }
        });
    }

    // Names the callers use for the methods above.
    public void trackPhonebookInvite(String source, boolean viaWhatsApp) { inviteViaContacts(source, viaWhatsApp); }
}
