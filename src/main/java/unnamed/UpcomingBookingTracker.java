package unnamed;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.home.v2.model.configs.UpcomingBookingV2Config;

/** Sends the upcoming booking widget's events to GA, with the widget's id and type as dimensions. */
public class UpcomingBookingTracker {
    private static final String CATEGORY = "Home Page";

    private GaDimensionMap dimensions(UpcomingBookingV2Config config) {
        GaDimensionMap dimensions = new GaDimensionMap();
        dimensions.putOptionalValue(107, String.valueOf(config.getId()));
        dimensions.putOptionalValue(49, config.getType());
        return dimensions;
    }

    public void trackEvent(UpcomingBookingV2Config config, String action) {
        GaEventTracker.trackEvent(CATEGORY, action, null, dimensions(config));
    }

    public void trackPaymentStarted(UpcomingBookingV2Config config, String paymentMode) {
        GaEventTracker.trackEvent(CATEGORY, "Upcoming booking payment started", paymentMode, dimensions(config));
    }

    public void trackPaymentModeChanged(UpcomingBookingV2Config config, String paymentMode) {
        GaEventTracker.trackEvent(CATEGORY, "Upcoming booking payment mode changed", paymentMode, dimensions(config));
    }
}
