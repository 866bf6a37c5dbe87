package unnamed;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;

/**
 * Sends the rewards page's analytics events; dimension 130 carries the category the page was
 * opened on and 107 the category or segment that an event is about.
 */
public class RewardsTracker {
    private static final String CATEGORY = "Rewards Page";
    private final String openCategoryId;

    public RewardsTracker(String openCategoryId) {
        this.openCategoryId = openCategoryId;
    }

    private GaDimensionMap dimensions() {
        return new GaDimensionMap().putNonNullValue(130, openCategoryId);
    }

    public void trackPageViewed() {
        GaEventTracker.sendEventWithDimensions(CATEGORY, "Page Viewed", null, dimensions());
    }

    public void trackCategorySelected(String categoryId) {
        GaEventTracker.sendEventWithDimensions(CATEGORY, "Category Selected", categoryId, dimensions().putNonNullValue(107, categoryId));
    }

    public void trackRewardsLoaded(int totalTransactions, String segmentId) {
        GaEventTracker.sendEventWithDimensions(CATEGORY, "Rewards Loaded", String.valueOf(totalTransactions), dimensions().putNonNullValue(107, segmentId));
    }
}
