/*
 * Sends wallet page events to GaEventTracker under the "Wallet page" header, one call per user
 * action.
 */
package unnamed;

public class WalletAnalytics {

    private static final String HEADER = "Wallet page";

    public boolean skipInitialFilterEvent = false;

    public WalletAnalytics() {
    }

    public void trackInfoClick() {
        GaEventTracker.trackEvent(HEADER, "Info clicked");
    }

    public void trackInviteClick() {
        GaEventTracker.trackEvent(HEADER, "Click on invite button");
    }

    public void trackPageOpen() {
        GaEventTracker.trackEvent(HEADER, "Page Open");
    }

    public void trackFilterClick(int i) {
        // The first call with filter 0 is swallowed and only sets the flag; later 0s send "Clicked
        // on All". A non-zero first call leaves the flag unset.
        if (i == 0 && !this.skipInitialFilterEvent) {
            this.skipInitialFilterEvent = true;
            return;
        }

        String action;
        if (i == 0) {
            action = "Clicked on All";
        } else if (i == 1) {
            action = "Clicked on Earned";
        } else if (i != 2) {
            // Indexes other than 0, 1 and 2 send an empty action.
            action = "";
        } else {
            action = "Clicked on Spent";
        }

        GaEventTracker.trackEvent(HEADER, action);
    }
}
