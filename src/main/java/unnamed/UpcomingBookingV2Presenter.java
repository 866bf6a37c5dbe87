package unnamed;

import com.lormevan.consumer.home.v2.model.configs.BookingInlineData;
import com.lormevan.consumer.home.v2.model.configs.UpcomingBookingV2Config;

/**
 * Plugin that WidgetConfigMapper attaches to the upcoming-booking v2 section: it holds the section's
 * config with the interactor, reporter and tracker it was built with, and posts the section's booking
 * on the home page's bus (event 4), which home reads to offer SOS for it. The section's view
 * (UpcomingBookingViewContainerv2) runs its own UpcomingBookingPresenter.
 */
public class UpcomingBookingV2Presenter extends BaseEventWidget implements LifecycleAware2 {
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

    @Override
    public void bindConfig(EventBus3 eventBus) {
        BookingInlineData data = config.getData();
        eventBus.accept(4, data == null ? null : data.getBookingObject());
    }

    /** Flag 8: home hands this plugin its event bus. */
    @Override
    public int getInitialValue() {
        return 8;
    }
}
