/*
 * Registers a FutureCancelHandler that wraps the given future as the continuation's cancellation
 * callback.
 */
package unnamed;

import java.util.concurrent.Future;

public final class FutureCancelUtils {
    public static final void cancelOnTaskCancel(CancellableContinuation2<?> continuation, Future<?> task) {
        continuation.invokeOnCancellation(new FutureCancelHandler(task));
    }
}
