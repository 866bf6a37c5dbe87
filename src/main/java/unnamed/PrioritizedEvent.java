/*
 * Represents an immutable event that carries a payload, a priority and an optional code, with
 * AutoValue supplying the implementation. Both factories leave the code null and differ only in
 * priority: DEFAULT or VERY_LOW.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class PrioritizedEvent<T> {

    public static <U> PrioritizedEvent<U> ofDefaultPriority(final @NonNull U payload) {
        return new AutoValue_PrioritizedEvent<>(null, payload, Priority.DEFAULT);
    }

    public static <U> PrioritizedEvent<U> ofVeryLowPriority(final @NonNull U payload) {
        return new AutoValue_PrioritizedEvent<>(null, payload, Priority.VERY_LOW);
    }

    public abstract @Nullable Integer getCode();
    public abstract @Nullable T getPayload();
    public abstract @NonNull Priority getPriority();
}
