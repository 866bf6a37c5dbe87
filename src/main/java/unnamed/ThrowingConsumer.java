package unnamed;

/**
 * Represents an operation that accepts a single input argument and returns no
 * result, and that is allowed to throw a checked exception.
 *
 * @param <T> the type of the input to the operation
 */
public interface ThrowingConsumer<T> {
    /**
     * Unlike a plain consumer, this lets the action throw any checked Exception, which the caller
     * must handle.
     */
    void accept(T t) throws Exception;
}
