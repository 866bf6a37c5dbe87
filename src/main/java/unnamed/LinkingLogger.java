package unnamed;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;

/**
 * Analytics of the account linking screen. Every event goes under the screen's name, with the
 * login kind (such as "Social") as a dimension when there is one.
 */
public final class LinkingLogger extends EcommerceAnalytics {

    private final String screenName;
    private final String gaLabel;

    public LinkingLogger(String screenName, String gaLabel) {
        this.screenName = screenName;
        this.gaLabel = gaLabel;
    }

    public void logScreenOpened(String label) {
        log("Page Open", label);
    }

    public void logAccountsShown() {
        log("Linked Accounts Shown", null);
    }

    public void logAccountsHidden() {
        log("Linked Accounts Hidden", null);
    }

    public void logAccountSelected() {
        log("Account Selected", null);
    }

    public void logCreateAccountClicked() {
        log("Create Account Clicked", null);
    }

    public void logEmailVerificationStarted(String authMode) {
        log("Verification Started", authMode);
    }

    public void logPhoneVerificationStarted() {
        log("Verification Started", "phone");
    }

    public void logOtpVerified(boolean verified, boolean linked) {
        log("OTP Verified", (verified ? "verified" : "not verified") + (linked ? ", linked" : ""));
    }

    public void logVerificationFailed() {
        log("Verification Failed", null);
    }

    public void logLinkSuccess() {
        log("Link Success", null);
    }

    public void logLinkCompleted() {
        log("Link Completed", null);
    }

    public void logLinkFailed() {
        log("Link Failed", null);
    }

    private void log(String action, String label) {
        GaDimensionMap dimensions = new GaDimensionMap();
        dimensions.putNonNullValue(49, gaLabel);
        sendEvent(screenName, action, label, dimensions);
    }
}
