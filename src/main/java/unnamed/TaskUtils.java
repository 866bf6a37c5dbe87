/*
 * Helpers for Task objects: creating tasks that are already finished, reading a result or
 * throwing, and blocking the calling thread until a task finishes. awaitResult registers one
 * AwaitCallback for both success and failure on the background executor, waits on it, and then
 * reads the outcome through getResult.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class TaskUtils {
    public static <ResultT> Task<ResultT> forException(Exception exception) {
        CompletableTask<ResultT> source = new CompletableTask<>();
        source.setException(exception);
        return source;
    }

    public static <ResultT> Task<ResultT> forResult(ResultT result) {
        CompletableTask<ResultT> source = new CompletableTask<>();
        source.setResult(result);
        return source;
    }

    /**
     * Throws ExecutionException wrapping task.getException() whenever the task has not completed
     * successfully, including while it is still running, after a failure or when canceled.
     */
    public static <ResultT> ResultT getResult(Task<ResultT> task) throws ExecutionException {
        if (task.isComplete() && !task.isCanceled() && task.getException() == null) {
            return task.getResult();
        }
        throw new ExecutionException(task.getException());
    }

    public static void addWaiter(Task<?> task, AwaitCallback callback) {
        Executor executor = ExecutorProvider.backgroundExecutor;
        // Success and failure both go to the same callback, so the waiter is released either way.
        task.addOnSuccessListenerExecutor(executor, callback);
        task.addOnFailureListener(executor, callback);
    }

    public static <ResultT> ResultT awaitResult(Task<ResultT> task) throws ExecutionException, InterruptedException {
        TaskPreconditions.checkNotNull(task, "Task must not be null");
        // A canceled task goes straight to getResult, which throws for it, without waiting.
        if (task.isCanceled()) {
            return getResult(task);
        }
        AwaitCallback callback = new AwaitCallback(null);
        addWaiter(task, callback);
        callback.await();
        return getResult(task);
    }
}
