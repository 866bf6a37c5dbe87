package unnamed;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;

/**
 * Analytics of one showing of the EMI plan picker: refresh reports the picker shown, select the
 * plan picked (its 1-based place in the list), both with the payment page's dimensions.
 */
public class EmiRequest {
    public GaDimensionMap analytics;

    public void setAnalytics(GaDimensionMap analytics) {
        this.analytics = analytics;
    }

    public void refresh() {
        GaEventTracker.sendEventWithDimensions("Payment Page", "EMI Options Viewed", null, analytics);
    }

    public void select(int position) {
        GaEventTracker.sendEventWithDimensions("Payment Page", "EMI Option Selected", String.valueOf(position + 1), analytics);
    }
}
