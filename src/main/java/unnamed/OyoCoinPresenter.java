package unnamed;

/**
 * Reports what the user does on the wallet coins screen: its opening and each tab chosen.
 */
public class OyoCoinPresenter extends EcommerceAnalytics {

    private static final String CATEGORY = "Wallet Coins";

    /** The screen's views are ready: the screen is open. */
    public void onViewsBound() {
        sendEvent(CATEGORY, "Page Open");
    }

    public void onTabSelected(int position) {
        sendEvent(CATEGORY, "Tab Selected", String.valueOf(position));
    }
}
