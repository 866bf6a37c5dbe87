package unnamed;

/**
 * Event bus of the search results page as its views see it: publish sends an event of a type.
 */
public interface SearchEventHub extends EventBus3 {

    default <T> void publish(int eventType, T data) {
        postEvent(eventType, data);
    }
}
