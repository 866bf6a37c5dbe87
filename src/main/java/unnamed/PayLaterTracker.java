package unnamed;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Sends the payment page's pay later events (an option the user picked) with the host's
 * dimensions.
 */
public final class PayLaterTracker extends EcommerceAnalytics {

    public AnalyticsHost analyticsHost;

    public PayLaterTracker(AnalyticsHost analyticsHost) {
        this.analyticsHost = analyticsHost;
    }

    /** Bit 1 of the mask means no host was passed. */
    public PayLaterTracker(AnalyticsHost analyticsHost, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : analyticsHost);
    }

    public final void setAnalyticsHost(AnalyticsHost analyticsHost) {
        this.analyticsHost = analyticsHost;
    }

    public final void trackOptionSelected(Integer type) {
        GaDimensionMap dimensions = analyticsHost == null ? null : analyticsHost.getGaDimensions();
        sendEvent("Payment Page", "Pay Later Option Selected", String.valueOf(type), dimensions);
    }
}
