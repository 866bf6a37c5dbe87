package unnamed;

/**
 * Analytics of account linking, sent under the screen that opened it; the label, when given,
 * tells which linking flow the screen runs.
 */
public class LinkAccountAnalytics {
    public final String screenName;
    public final String gaLabel;

    public LinkAccountAnalytics(String screenName) {
        this(screenName, null);
    }

    public LinkAccountAnalytics(String screenName, String gaLabel) {
        this.screenName = screenName;
        this.gaLabel = gaLabel;
    }

    public void trackPageOpen(String label) {
        send("Link Account Page Open", label != null ? label : gaLabel);
    }

    public void trackAccountSelected() {
        send("Account Selected", gaLabel);
    }

    public void trackCreateAccountClicked() {
        send("Create New Account Clicked", gaLabel);
    }

    public void trackLinkAccountClicked() {
        send("Link Account Clicked", gaLabel);
    }

    public void trackSeeMoreClicked() {
        send("See More Clicked", gaLabel);
    }

    public void trackSeeLessClicked() {
        send("See Less Clicked", gaLabel);
    }

    public void trackSocialAccountClicked(Object authMode) {
        send("Social Account Clicked", String.valueOf(authMode));
    }

    public void trackOtpEntered(boolean fromDialog, boolean verified) {
        send(verified ? "OTP Verified" : "OTP Failed", fromDialog ? "dialog" : "page");
    }

    public void trackLinkSuccess() {
        send("Link Success", gaLabel);
    }

    public void trackLinkFailure() {
        send("Link Failure", gaLabel);
    }

    public void trackExistingAccountSignIn() {
        send("Existing Account Sign In", gaLabel);
    }

    private void send(String action, String label) {
        GaEventTracker.sendEventWithLabel(screenName, action, label);
    }
}
