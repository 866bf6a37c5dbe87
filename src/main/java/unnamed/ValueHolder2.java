/*
 * Immutable holder of one value, which may be null. Factory.create wraps a value, and the static
 * Factory is built through the marker constructor, which only delegates to the no-argument one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ValueHolder2<T> {
    public static final Factory Factory = new Factory(null);

    public final T value;

    public ValueHolder2(T t) {
        this.value = t;
    }

    public final T getValue() {
        return this.value;
    }

    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final <T> ValueHolder2<T> create(T t) {
            return new ValueHolder2<>(t);
        }
    }
}
