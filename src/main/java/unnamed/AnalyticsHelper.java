package unnamed;

/**
 * Sends named events with their params to an analytics backend.
 */
public interface AnalyticsHelper {
    void trackEvent(String eventName, AnalyticsParams data);

    void trackScreen(String eventName);

    default void trackEvent(String eventName) {
        trackEvent(eventName, null);
    }
}
