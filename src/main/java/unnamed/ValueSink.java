/*
 * Receives values of type I, with or without a cancellation token, and can be closed; publish
 * forwards to publishWith with a null token.
 */
package unnamed;

import android.annotation.SuppressLint;

public abstract class ValueSink<I> {
    public void publish(@SuppressLint({"UnknownNullness"}) I value) {
        publishWith(value, null);
    }

    public abstract void publishWith(@SuppressLint({"UnknownNullness"}) I input, CancellationToken cancellationToken);

    public abstract void close();
}
