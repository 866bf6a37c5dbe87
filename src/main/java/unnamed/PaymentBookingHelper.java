package unnamed;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;

/**
 * Sends the payment page's booking card events (expanded, collapsed, price details tapped) with
 * the host's dimensions.
 */
public final class PaymentBookingHelper extends EcommerceAnalytics {

    public final AnalyticsHost analyticsHost;

    public PaymentBookingHelper(AnalyticsHost analyticsHost) {
        this.analyticsHost = analyticsHost;
    }

    public final void trackExpand() {
        track("Expanded");
    }

    public final void trackCollapse() {
        track("Collapsed");
    }

    public final void trackDetailsTap() {
        track("Price Details Clicked");
    }

    private void track(String action) {
        GaDimensionMap dimensions = analyticsHost == null ? null : analyticsHost.getGaDimensions();
        sendEvent("Payment Page", "Booking Details", action, dimensions);
    }
}
