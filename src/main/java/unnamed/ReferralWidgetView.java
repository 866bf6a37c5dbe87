package unnamed;

/**
 * Logs the events of the referral widgets on the booking confirmation page, under the page's GA
 * category.
 */
public class ReferralWidgetView {

    public final String gaCategory;

    public ReferralWidgetView(String gaCategory) {
        this.gaCategory = gaCategory;
    }

    /** The page opened, with the referral progress reached and the title of the share widget. */
    public void trackPageOpen(Integer progressPercentage, String shareSource) {
        GaEventTracker.sendEventWithLabel(gaCategory, "Referral Widget Viewed",
                "progress " + (progressPercentage == null ? 0 : progressPercentage) + ", share " + shareSource);
    }

    public void onTermsAndConditionClicked() {
        GaEventTracker.sendEvent(gaCategory, "Referral T&C Clicked");
    }

    public void onInviteCodeCopied() {
        GaEventTracker.sendEvent(gaCategory, "Referral Code Copied");
    }

    public void onShareClicked(String appId) {
        GaEventTracker.sendEventWithLabel(gaCategory, "Referral Share Clicked", appId);
    }
}
