package unnamed;

/**
 * Holds the app's shared event bus.
 */
public final class EventBusHolder {
    public static final EventBus bus = EventBus.get();

    private EventBusHolder() {
    }
}
