package unnamed;

/**
 * Told when the hotel page's wizard widget has an event waiting; PendingEventForwarder hands it on.
 */
public interface HotelWizardPendingEvent {
    void notifyPendingEvent();
}
