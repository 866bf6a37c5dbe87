package unnamed;

/**
 * Handles one event. A handler that takes events of several types also gets them with their
 * type code; a plain handler ignores those.
 */
public interface EventCallback<T> {

    void onEvent(T event);

    default void onEvent(int type, Object value) {
    }
}
