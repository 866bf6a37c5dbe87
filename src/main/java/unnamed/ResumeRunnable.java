/*
 * A Runnable that resumes the continuation with Unit, passing the dispatcher to the continuation's
 * resume overload. The cast in the constructor narrows the wildcard type so resume can be called
 * with Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ResumeRunnable implements Runnable {
    public final CoroutineDispatcher value;
    public final CancellableContinuation2<Unit> continuation;

    public ResumeRunnable(CoroutineDispatcher value, CancellableContinuation2<? super Unit> continuation) {
        this.value = value;
        this.continuation = (CancellableContinuation2<Unit>) continuation;
    }

    @Override
    public void run() {
        continuation.resume(value, Unit.INSTANCE);
    }
}
