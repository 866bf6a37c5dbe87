package unnamed;

import java.util.NoSuchElementException;
import java.util.Objects;

public final class Optional<T> {

    public final T value;

    public Optional() {
        this.value = null;
    }

    public static<T> Optional<T> empty() {
        return new Optional<>();
    }

    public static<T> Optional<T> ofNullable(T t) {
        return t == null ? empty() : of(t);
    }

    public static<T> Optional<T> of(T value) {
        return new Optional<>(value);
    }

    public T get() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    public boolean isPresent() {
        return value != null;
    }

    public Optional(T value) {
        this.value = Objects.requireNonNull(value, "value for optional is empty.");
    }
}
