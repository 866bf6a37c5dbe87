package unnamed;

/**
 * The hotel page that a checkout sheet sits on, which lends it the page's event bus.
 */
public interface CheckoutHost {

    HotelEventBus getEventsManager();

    default HotelEventBus getEventBus() {
        return getEventsManager();
    }
}
