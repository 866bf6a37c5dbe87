package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Builds LazyValue instances on Kotlin's synchronized lazy: the initializer runs once, on the
 * first getValue, and every later call returns the same instance.
 */
public final class LazyValues {

    private LazyValues() {
    }

    public static <T> LazyValue<T> create(Function0<? extends T> initializer) {
        Lazy<T> lazy = LazyKt.lazy(initializer);
        return lazy::getValue;
    }
}
