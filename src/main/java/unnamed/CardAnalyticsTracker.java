/*
 * Sends payment-page analytics events for saved-card and pay-with-card actions. Each track method
 * gets a dimension map from analyticsHost and puts values under key 49 and, for most methods, key
 * 107. It then passes the map to the inherited sendEvent with a fixed category, action and label.
 * When analyticsHost is null, nothing is sent.
 */
package unnamed;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;

public final class CardAnalyticsTracker extends EcommerceAnalytics {

    /**
     * May be null; every track method checks it first and does nothing when it is.
     */
    public final AnalyticsHost analyticsHost;

    public CardAnalyticsTracker(AnalyticsHost analyticsHost) {
        this.analyticsHost = analyticsHost;
    }

    public final void trackCardDeleted(String cardId, int i) {
        AnalyticsHost analyticsHost = this.analyticsHost;
        if (analyticsHost != null) {
            GaDimensionMap dimensions = analyticsHost.getGaDimensions();
            dimensions.put(49, cardId);
            // The int goes in unchanged under 107, the same key that trackCvvInfoViewed and
            // trackProceedToPay fill with strings.
            dimensions.put(107, i);
            sendEvent("Payment Page", "Saved Cards", "Deleted", dimensions);
        }
    }

    public final void trackCvvInfoViewed(String str) {
        AnalyticsHost analyticsHost = this.analyticsHost;
        if (analyticsHost != null) {
            GaDimensionMap dimensions = analyticsHost.getGaDimensions();
            // A null str skips normalize and reaches orDefault as null, with "Unknown" as the
            // fallback; a non-null str is normalized first.
            dimensions.put(107, BooleanUtils.orDefault(str == null ? null : StringUtils.normalize(str), "Unknown"));
            sendEvent("Payment Page", "Pay With Card", "Cvv Info Viewed", dimensions);
        }
    }

    public final void trackDeleteAborted(String cardId, int i) {
        AnalyticsHost analyticsHost = this.analyticsHost;
        if (analyticsHost != null) {
            GaDimensionMap dimensions = analyticsHost.getGaDimensions();
            // Unlike trackDeleteClicked, cardId is put as given, with no "Unknown" fallback.
            dimensions.put(49, cardId);
            dimensions.put(107, i);
            sendEvent("Payment Page", "Saved Cards", "Delete Aborted", dimensions);
        }
    }

    public final void trackDeleteClicked(String cardId, int i) {
        AnalyticsHost analyticsHost = this.analyticsHost;
        if (analyticsHost != null) {
            GaDimensionMap dimensions = analyticsHost.getGaDimensions();
            dimensions.put(49, BooleanUtils.orDefault(cardId, "Unknown"));
            dimensions.put(107, i);
            sendEvent("Payment Page", "Saved Cards", "Delete Clicked", dimensions);
        }
    }

    public final void trackPayNowClicked(String cardId) {
        AnalyticsHost analyticsHost = this.analyticsHost;
        if (analyticsHost != null) {
            GaDimensionMap dimensions = analyticsHost.getGaDimensions();
            // Only key 49 is set here; nothing is put under 107 for this event.
            dimensions.put(49, BooleanUtils.orDefault(cardId, "Unknown"));
            sendEvent("Payment Page", "Saved Cards", "Pay Now Clicked", dimensions);
        }
    }

    public final void trackProceedToPay(String cardType, boolean isSaved) {
        AnalyticsHost analyticsHost = this.analyticsHost;
        if (analyticsHost != null) {
            GaDimensionMap dimensions = analyticsHost.getGaDimensions();
            dimensions.put(49, cardType);
            // The boolean becomes a label: true gives "Saved" and false gives "Not Saved".
            dimensions.put(107, isSaved ? "Saved" : "Not Saved");
            sendEvent("Payment Page", "Pay With Card", "Proceed To Pay Clicked", dimensions);
        }
    }
}
