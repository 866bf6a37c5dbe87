package unnamed;

/**
 * Analytics of the guest list sheet: shown, and the guests confirmed.
 */
public class GuestListTracker {
    public static final String CATEGORY = "Guest List Sheet";

    public void trackShown() {
        GaEventTracker.sendEvent(CATEGORY, "Sheet Shown");
    }

    public void trackConfirm() {
        GaEventTracker.sendEvent(CATEGORY, "Guests Confirmed");
    }
}
