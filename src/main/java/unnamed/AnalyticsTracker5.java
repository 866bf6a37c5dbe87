package unnamed;

/**
 * Contract for reporting a screen view and a named event with parameters.
 */
public interface AnalyticsTracker5 {

    void trackScreen(String screenName);

    void trackEvent2(String action, AnalyticsParams extras);

}
