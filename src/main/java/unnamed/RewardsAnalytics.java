package unnamed;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;

/**
 * Sends a rewards category page's analytics events; dimension 130 carries the page's category.
 */
public class RewardsAnalytics {
    private static final String CATEGORY = "Rewards Page";
    private String categoryId;

    public RewardsAnalytics(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    private GaDimensionMap dimensions() {
        return new GaDimensionMap().putNonNullValue(130, categoryId);
    }

    public void trackLinkClick(String link) {
        GaEventTracker.sendEventWithDimensions(CATEGORY, "Link Clicked", link, dimensions());
    }

    public void trackRewardsViewed(String segmentId, int totalTransactions) {
        GaEventTracker.sendEventWithDimensions(CATEGORY, "Rewards Viewed", String.valueOf(totalTransactions),
                dimensions().putNonNullValue(107, segmentId));
    }
}
