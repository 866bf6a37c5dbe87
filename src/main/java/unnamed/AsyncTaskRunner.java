package unnamed;

import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * Helpers for running callables on an executor and reading task results.
 */
public final class AsyncTaskRunner {

    /**
     * Gets the result of a task. If the task did not complete successfully,
     * an {@link ExecutionException} wrapping its exception is thrown.
     */
    public static <T> T getResult(TaskResult<T> task) throws ExecutionException {
        // An unsuccessful task is wrapped in an ExecutionException even when its exception is
        // null.
        if (!task.isSuccessful()) {
            throw new ExecutionException(task.getException());
        }
        return task.getResult();
    }

    /** Throws an exception if on the main thread. */
    public static void throwIfMainThread(String exceptionMessage) {
        // Compares loopers, so it throws only on the main thread itself; a background thread with
        // its own looper passes.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException(exceptionMessage);
        }
    }

    /**
     * Counts the latch down once on either outcome, so a thread waiting on it wakes whether the
     * task succeeded or failed.
     */
    public static final class BlockingCompletionListener<TResult>
            implements FailureListener, SuccessCallback<TResult> {
        public final CountDownLatch latch = new CountDownLatch(1);
        @Override
        public final void onFailure(Exception exception) {
            latch.countDown();
        }
        @Override
        public final void onSuccess(TResult result) {
            latch.countDown();
        }
    }

    public final <TResult> TaskResult<TResult> runAsync(Executor executor, final Callable<TResult> callable) {
        final TaskResultSource<TResult> task = new TaskResultSource<>();

        try {
            // Execute the given `callable` on the `executor` and resolve the task
            // with its result or with the exception it throws.
            executor.execute(new Runnable() {
                @Override
                public final void run() {
                    try {
                        // Any exception thrown by the callable resolves the task as failed instead
                        // of escaping onto the executor thread.
                        task.setResult(callable.call());
                    } catch (Exception exception) {
                        task.setException(exception);
                    }
                }
            });
        } catch (Exception exception) {
            // If the executor refuses the runnable, for example when it is shut down, the task
            // fails at once instead of never resolving.
            task.setException(exception);
        }
        return task.getTaskResult();
    }
}
