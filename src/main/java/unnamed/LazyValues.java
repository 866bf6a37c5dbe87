package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Builds Lazy instances on Kotlin's synchronized lazy: the initializer runs once, on the
 * first getValue, and every later call returns the same instance.
 */
public final class LazyValues {

    private LazyValues() {
    }

    public static <T> Lazy<T> create(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}
