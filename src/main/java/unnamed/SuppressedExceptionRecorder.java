/*
 * Records suppressed throwables per exception in a SuppressedMap instead of attaching them to the
 * exception itself. The list for an exception is created the first time it is used.
 */
package unnamed;

import java.util.Objects;

public final class SuppressedExceptionRecorder extends SuppressionStrategy {

    public final SuppressedMap suppressedMap;

    public SuppressedExceptionRecorder() {
        this.suppressedMap = new SuppressedMap();
    }

    @Override
    public final void addSuppressed(final Throwable exception, final Throwable suppressed) {
        // The identity check runs before the null check, so passing the same throwable twice
        // throws IllegalArgumentException with it as the cause. With a non-null exception, a null
        // suppressed gets the NullPointerException below.
        if (suppressed == exception) {
            throw new IllegalArgumentException(
                "Self suppression is not allowed.",
                suppressed
            );
        }

        Objects.requireNonNull(suppressed, "The suppressed exception cannot be null.");
        this.suppressedMap.getOrCreate(exception).add(suppressed);
    }
}
