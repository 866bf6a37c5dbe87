package unnamed;

import com.lormevan.consumer.home.v2.model.configs.UpcomingBookingV2Config;

/**
 * Plugin that WidgetConfigMapper attaches to the upcoming-booking v2 section: it holds the section's
 * config with the interactor, reporter and tracker it was built with. The section's view
 * (UpcomingBookingViewContainerv2) runs its own UpcomingBookingPresenter.
 */
public class UpcomingBookingV2Presenter extends BaseEventWidget {
    public final UpcomingBookingV2Config config;
    public final BookingConfirmationInteractor2 interactor;
    public final WidgetAnalyticsReporter reporter;
    public final UpcomingBookingTracker tracker;

    public UpcomingBookingV2Presenter(UpcomingBookingV2Config config, BookingConfirmationInteractor2 interactor,
                                      WidgetAnalyticsReporter reporter, UpcomingBookingTracker tracker) {
        this.config = config;
        this.interactor = interactor;
        this.reporter = reporter;
        this.tracker = tracker;
    }
}
