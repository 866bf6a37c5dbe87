package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Makes a value on demand, for lazy fields and dependency providers. An implementation overrides
 * either invoke or get; each reaches the other.
 */
public interface ValueFactory<T> extends Function0<T> {
    @Override
    default T invoke() {
        return get();
    }

    default T get() {
        return invoke();
    }
}
