/*
 * Completion handler that resumes a suspended CancellableTask with the final result of the job it
 * is attached to. A HandledException state resumes the task with a failure built from that
 * exception's cause. Any other state resumes it with the unboxed state value.
 */
package unnamed;

public final class ContinuationResumer<T> extends CompletionHandlerNode {
    public final CancellableTask<T> continuation;

    public ContinuationResumer(CancellableTask<? super T> task) {
        this.continuation = (CancellableTask<T>) task;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is treated as a Throwable, but onError reads the outcome from the job's
        // state rather than from it.
        onError((Throwable) obj);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public void onError(Throwable cause) {
        Object state = getJob().getState();
        // The job must already be complete when this runs; if assertions are enabled, an
        // incomplete state raises AssertionError.
        if (FeatureFlags2.isAssertionsEnabled() && (state instanceof IncompleteState)) {
            throw new AssertionError();
        }
        if (state instanceof HandledException) {
            Resumable resumable = this.continuation;
            Outcome.Companion companion = Outcome.COMPANION;
            resumable.resumeWith(Outcome.of(FailureFactory.createFailure(((HandledException) state).cause)));
            return;
        }
        Resumable resumable2 = this.continuation;
        Outcome.Companion companion2 = Outcome.COMPANION;
        resumable2.resumeWith(Outcome.of(JobStates.unboxState(state)));
    }
}
