/*
 * Forwards each event, with its optional label and dimension map, unchanged to an AnalyticsTracker
 * that the class creates for itself.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;

public class EventTracker3 {

    public AnalyticsTracker tracker = new AnalyticsTracker();

    public void sendEvent(String screenName, String action, @Nullable String label,
                          @Nullable GaDimensionMap dimensions) {
        tracker.sendEvent(screenName, action, label, dimensions);
    }
}
