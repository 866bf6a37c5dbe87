package unnamed;

/**
 * A widget or plugin that takes the page's event bus when it is bound.
 */
public interface EventsManagerAware {

    default void setEventsManagersListenerProperty(EventBus3 eventsManager) {
        setEventsManager(eventsManager);
    }

    default void setEventsManager(EventBus3 eventsManager) {
    }
}
