package unnamed;

/**
 * Supplies instances of T on request (the dependency-injection provider type).
 */
public interface Provider<T> {

    T get();
}
