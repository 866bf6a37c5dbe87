package unnamed;

/**
 * Reports which search screen is shown.
 */
public class SearchScreenTracker {
    public void trackScreen(String screenName) {
        GaEventTracker.sendScreenView(screenName);
    }
}
