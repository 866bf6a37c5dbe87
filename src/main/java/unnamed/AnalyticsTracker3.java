package unnamed;

/**
 * Sends a screen's events to Google Analytics under the screen's name as the category.
 */
public class AnalyticsTracker3 {

    public final String screenName;

    public AnalyticsTracker3(String screenName) {
        this.screenName = screenName;
    }

    public void track(String action) {
        GaEventTracker.sendEvent(screenName, action);
    }
}
