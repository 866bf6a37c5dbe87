package unnamed;

import java.util.Map;

/**
 * Sends named events with their params to an analytics backend.
 */
public interface AnalyticsHelper {
    void trackEvent(String eventName, AnalyticsParams data);

    void trackScreen(String eventName);

    default void trackEvent(String eventName) {
        trackEvent(eventName, null);
    }

    default void trackEventWithParams(String eventName, EventParams params) {
        AnalyticsParams data = new AnalyticsParams();
        for (Map.Entry<String, Object> attribute : params.getAttributes().entrySet()) {
            data.put(attribute.getKey(), attribute.getValue());
        }
        trackEvent(eventName, data);
    }
}
