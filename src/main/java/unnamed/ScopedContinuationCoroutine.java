/*
 * Coroutine that finishes by handing its outcome to a wrapped continuation. handleCompletion
 * resumes that continuation through its intercepted form. resumeWithState resumes it directly on
 * the calling thread. It reports the continuation as its caller frame when the continuation is a
 * StackFrameInfo, and it marks itself as scoped.
 */
package unnamed;

/**
 * Coroutine that resumes the wrapped continuation with its result when it completes.
 */
public class ScopedContinuationCoroutine<T> extends RetryableRequest<T> implements StackFrameInfo {

    public final Continuation2<T> continuation;

    public ScopedContinuationCoroutine(final CoroutineContext2 parentContext,
                             final Continuation2<? super T> continuation) {
        super(parentContext, true, true);
        // Unchecked cast that narrows Continuation2<? super T> to Continuation2<T>, so results of
        // type T can be passed on.
        this.continuation = (Continuation2<T>) continuation;
    }

    public final ContactSyncer getParentJob() {
        final JobHandle jobHandle = getParentHandle();
        // Returns null when there is no parent handle. Otherwise it returns that handle's parent.
        return jobHandle == null ? null : jobHandle.getParent();
    }

    @Override
    public final StackFrameInfo getCallerFrame() {
        // Stack-frame walking continues into the wrapped continuation only when that continuation
        // is itself a StackFrameInfo. Otherwise it stops here.
        return continuation instanceof StackFrameInfo ? (StackFrameInfo) continuation
                : null;
    }

    @Override
    public final StackTraceElement getStackTraceElement() {
        return null;
    }

    /**
     * Resumes the intercepted continuation with the given completion state.
     */
    @Override
    public void handleCompletion(Object cause) {
        // The state is converted to a completion result and resumed on the intercepted
        // continuation, which can move the resumption onto that continuation's dispatcher.
        DispatchedResume.resumeCancellableWith(
                ContinuationIntrinsics.intercepted(continuation),
                ContinuationResultsKt.toCompletionResult(cause, continuation),
                null,
                2,
                null
        );
    }

    /**
     * Resumes the wrapped continuation directly with the given completion state.
     */
    @Override
    public void resumeWithState(Object state) {
        Continuation2<T> continuation = this.continuation;
        // Resumes without interception, so the continuation runs in the caller's thread.
        continuation.resumeWith(ContinuationResultsKt.toCompletionResult(state, continuation));
    }

    @Override
    public final boolean isScoped() {
        return true;
    }
}
