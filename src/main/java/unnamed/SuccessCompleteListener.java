/*
 * Passes a task's result to a SuccessCallback, but only when the task succeeded and was not
 * cancelled. The callback runs on the given Executor while holding lock; failed or cancelled tasks
 * produce no call.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class SuccessCompleteListener<TResult> implements TaskCompleteListener<TResult> {
    public SuccessCallback<TResult> completionSource;
    public Executor executor;
    public final Object lock = new Object();

    public SuccessCompleteListener(Executor executor, SuccessCallback<TResult> successCallback) {
        this.completionSource = successCallback;
        this.executor = executor;
    }

    /**
     * Static accessors that the anonymous Runnable uses to reach lock and completionSource of the
     * enclosing listener.
     */
    public static Object getLock(SuccessCompleteListener successCompleteListener) {
        return successCompleteListener.lock;
    }

    public static SuccessCallback getCompletionSource(SuccessCompleteListener successCompleteListener) {
        return successCompleteListener.completionSource;
    }

    @Override
    public final void onComplete(final TaskResult<TResult> task) {
        // Success and cancellation are checked on the completing thread, before any work is handed
        // to the executor.
        if (task.isSuccessful() && !task.isCanceled()) {
            this.executor.execute(new Runnable() {
                @Override
                public final void run() {
                    synchronized (SuccessCompleteListener.getLock(SuccessCompleteListener.this)) {
                        // Checked under the lock, so a null callback is skipped instead of
                        // invoked.
                        if (SuccessCompleteListener.getCompletionSource(SuccessCompleteListener.this) != null) {
                            SuccessCompleteListener.getCompletionSource(SuccessCompleteListener.this).onSuccess(task.getResult());
                        }
                    }
                }
            });
        }
    }
}
