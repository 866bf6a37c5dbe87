package unnamed;

import com.lormevan.consumer.api.model.GuestObject;
import com.lormevan.consumer.hotel_v2.model.HotelBookingGuestInfoConfig;

/**
 * Plugin of the booking guest widget (type 168), the one its view casts to: the guest it saves
 * goes on the page's bus as the booking's guest, and its edits are tracked on the hotel page.
 */
public final class HotelBookingGuestInfoWidget extends BaseEventWidget implements HotelWizardReceiver, EventsManagerAware {
    public final HotelBookingGuestInfoConfig config;
    public final HotelDetailsAnalytics analytics = new HotelDetailsAnalytics();
    public EventBus3 eventsManager;
    public boolean viewTracked;

    public HotelBookingGuestInfoWidget(HotelBookingGuestInfoConfig config) {
        this.config = config;
    }

    @Override
    public void onEnvironmentInfoChanged(HotelWizardContract provider) {
        analytics.onEnvironmentInfoChanged(provider);
    }

    @Override
    public void setEventsManager(EventBus3 eventsManager) {
        this.eventsManager = eventsManager;
    }

    /** The view shows this widget; its first showing is tracked once. */
    public void attach() {
        if (!viewTracked && config != null) {
            viewTracked = true;
            analytics.trackWidgetView(config.getId(), config.getTitle(), config.getType());
        }
    }

    /** Event 10 carries the guest the booking is made for. */
    public void saveGuest(GuestObject guest) {
        if (eventsManager != null) {
            eventsManager.accept(10, guest);
        }
    }

    public void trackGuestAction(String action) {
        analytics.sendGuestChanged(action);
    }

    public void onContactSheetOpened() {
        analytics.sendPopupViewed("Guest Details");
    }

    public void trackAddContactRequested() {
        trackEvent("Add Contact clicked");
    }

    public void trackEvent(String label) {
        if (config != null) {
            analytics.trackWidgetClick(config.getId(), label, config.getType());
        }
    }
}
