/*
 * Result handler that takes a task whose isComplete is false and, when a failure callback was
 * supplied, posts a NotifyCompletionTask for that task to the given executor. The lock guards the
 * read of the listener. The static getters expose the lock and listener to code outside the class.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorCompletionListener<ResultT> implements ResultHandler<ResultT> {
    public final Executor executor;
    public final Object lock = new Object();
    public final FailureCallback listener;

    public ExecutorCompletionListener(Executor executor, FailureCallback failureCallback) {
        this.executor = executor;
        this.listener = failureCallback;
    }

    public static Object getLock(ExecutorCompletionListener completionListener) {
        return completionListener.lock;
    }

    public static FailureCallback getListener(ExecutorCompletionListener completionListener) {
        return completionListener.listener;
    }

    @Override // unnamed.ResultHandler
    public final void handleResult(TaskResult<ResultT> task) {
        if (task.isComplete()) {
            return;
        }
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }
        this.executor.execute(new NotifyCompletionTask(this, task));
    }
}
