package unnamed;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;

/**
 * Gives the payment page's analytics dimensions to the views and helpers that track events on it.
 */
public interface AnalyticsHost {
    GaDimensionMap getGaDimensions();
}
