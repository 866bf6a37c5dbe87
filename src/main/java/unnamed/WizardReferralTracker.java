package unnamed;

/**
 * Analytics for the wizard referral page's share sheet: which app the user picked under "More".
 */
public class WizardReferralTracker {

    public void onMoreClicked(String chosenComponent) {
        GaEventTracker.sendEventWithLabel("Wizard Referral Page", "More Social Options Clicked", chosenComponent);
    }
}
