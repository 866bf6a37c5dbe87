package unnamed;

/**
 * Announces app-wide named events, such as a sign-out, to whoever subscribes to
 * {@link EventManager.Event} on {@link EventBus4}.
 */
public final class EventManager {
    private static final EventManager INSTANCE = new EventManager();

    /** A named event with its optional data. */
    public static final class Event {
        public final String name;
        public final Object data;

        public Event(String name, Object data) {
            this.name = name;
            this.data = data;
        }
    }

    private EventManager() {
    }

    public static EventManager getInstance() {
        return INSTANCE;
    }

    public void publish(String name, Object data) {
        EventBus4.INSTANCE.post(new Event(name, data));
    }

    public void trackEvent(String name, Object data) {
        publish(name, data);
    }
}
