package unnamed;

/**
 * Supplies an instance of a dependency each time one is asked for.
 */
public interface InstanceProvider<T> {
    T get();
}
