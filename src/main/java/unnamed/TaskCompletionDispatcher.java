package unnamed;

import java.util.concurrent.Executor;

/**
 * Passes a finished {@link Task2} on to the listener on the given {@link Executor}, as long as a listener is set.
 */
public final class TaskCompletionDispatcher<ResultT> implements ResultHandler<ResultT> {
    /**
     * The handler passes each finished task to its listener, using this executor.
     */
    public final Executor executor;
    public final ResultCallback5<ResultT> task;
    public final Object lock = new Object();

    public TaskCompletionDispatcher(Executor executor, ResultCallback5<ResultT> taskListener) {
        this.executor = executor;
        task = taskListener;
    }

    public static Object getLock(TaskCompletionDispatcher dispatcher) {
        return dispatcher.lock;
    }

    public static ResultCallback5 getTask(TaskCompletionDispatcher dispatcher) {
        return dispatcher.task;
    }

    @Override
    public final void handleResult(final Task2<ResultT> result) {
        // The listener is checked under the lock, but the dispatch runs after the lock is
        // released.
        synchronized (lock) {
            if (task == null) {
                return;
            }
        }

        executor.execute(new ResultDispatchRunnable(this, result));
    }
}
