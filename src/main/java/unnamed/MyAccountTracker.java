package unnamed;

/**
 * Analytics of the account screen.
 */
public class MyAccountTracker extends EcommerceAnalytics {

    private static final String SCREEN = "My Account";

    public void trackScreenOpen() {
        sendEvent(SCREEN, "Page Open", SCREEN);
    }

    public void trackClick(String item) {
        sendEvent(SCREEN, item + " Clicked", SCREEN);
    }

    public void trackMembershipShown(String endDate) {
        sendEvent(SCREEN, "Membership Shown", endDate);
    }

    public void trackMembershipClick(String endDate) {
        sendEvent(SCREEN, "Membership Clicked", endDate);
    }

    public void trackRenewClick() {
        sendEvent(SCREEN, "Renew Clicked", SCREEN);
    }

    public void trackSignOut() {
        sendEvent(SCREEN, "Sign Out", SCREEN);
    }

    /** A named app event, outside the screen's click events. */
    public void trackEvent(String eventName) {
        EventTracker.getInstance().trackEvent(eventName);
    }
}
