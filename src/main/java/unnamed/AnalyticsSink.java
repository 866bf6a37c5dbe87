/*
 * Receives analytics calls: a tracking switch, a user id, batched or single events, and a close
 * call.
 */
package unnamed;

import java.util.ArrayList;

public interface AnalyticsSink {
    void setTrackingEnabled(boolean enabled);

    void setUserId(String userId);

    void logBatch(ArrayList<String> items, Integer count, int mode);

    void logEvent(String category, String label, Long value);

    void close();

}
