package unnamed;

/** Logs the wallet cash details screen's events: a tab picked, the info and invite taps, the wallet info shown. */
public class CashDetailsTracker {
    private static final String CATEGORY = "Cash Details";

    public void trackTabSelected(int position) {
        GaEventTracker.sendEventWithLabel(CATEGORY, "Tab Selected", String.valueOf(position));
    }

    public void trackInviteClicked() {
        GaEventTracker.sendEvent(CATEGORY, "Invite Clicked");
    }

    public void trackInfoClicked() {
        GaEventTracker.sendEvent(CATEGORY, "Info Clicked");
    }

    public void trackWalletInfoShown() {
        GaEventTracker.sendEvent(CATEGORY, "Wallet Info Shown");
    }
}
