package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Values built on first use: a thread-safe Kotlin lazy that callers can hold as a Kotlin
 * {@link Lazy} or as a {@link LazyValue}.
 */
public final class LazyFactory {

    private LazyFactory() {
    }

    public static <T> Value<T> lazy(Function0<? extends T> initializer) {
        return new Value<>(LazyKt.lazy(initializer));
    }

    public static final class Value<T> implements Lazy<T>, LazyValue<T> {
        private final Lazy<T> delegate;

        Value(Lazy<T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public T getValue() {
            return delegate.getValue();
        }

        @Override
        public boolean isInitialized() {
            return delegate.isInitialized();
        }
    }
}
