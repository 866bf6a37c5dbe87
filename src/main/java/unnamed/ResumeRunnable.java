package unnamed;

import kotlin.Unit;

/**
 * Resumes the continuation with the value when posted to run later.
 */
public final class ResumeRunnable implements Runnable {
    public final fr0 value;
    public final CancellableContinuation2<Unit> continuation;

    public ResumeRunnable(fr0 value, CancellableContinuation2<? super Unit> continuation) {
        this.value = value;
        this.continuation = (CancellableContinuation2<Unit>) continuation;
    }

    @Override
    public void run() {
        continuation.resume(value, Unit.INSTANCE);
    }
}
