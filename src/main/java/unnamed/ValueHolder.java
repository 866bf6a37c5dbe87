package unnamed;

/**
 * A holder whose current value can be read with {@link #get()}.
 */
public interface ValueHolder<V> extends ValueCallback<V>, ValueSupplier<V> {
    /** Returns the value stored in this holder. */
    V get();
}
