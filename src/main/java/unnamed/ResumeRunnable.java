package unnamed;

/**
 * Resumes the continuation with the value when posted to run later.
 */
public final class ResumeRunnable implements Runnable {
    public final fr0 value;
    public final CancellableContinuation2<nf7> continuation;

    public ResumeRunnable(fr0 value, CancellableContinuation2<? super nf7> continuation) {
        this.value = value;
        this.continuation = (CancellableContinuation2<nf7>) continuation;
    }

    @Override
    public void run() {
        continuation.resume(value, nf7.a);
    }
}
