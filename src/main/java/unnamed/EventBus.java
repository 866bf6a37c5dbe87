package unnamed;

/**
 * A page's bus of typed events (see {@link EventsManager}); the shared instance also posts
 * app-wide events, which go to {@link EventBus4} for subscribers of their class.
 */
public class EventBus extends EventsManager {
    public static final EventBus Companion = new EventBus();

    public static EventBus get() {
        return Companion;
    }

    public static EventBus getDefault() {
        return Companion;
    }

    public void post(Object event) {
        EventBus4.INSTANCE.post(event);
    }
}
