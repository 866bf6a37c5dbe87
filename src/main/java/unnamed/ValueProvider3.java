package unnamed;

/**
 * Generic supplier that returns a value of type T on each get call.
 */
public interface ValueProvider3<T> {
    T get();
}
