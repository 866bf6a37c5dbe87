package unnamed;

import java.util.concurrent.Executor;

/**
 * Abstract handle for an asynchronous result. It lets callers query completion, cancellation, the
 * result or the exception. Callers can also register listeners for success, failure or
 * cancellation.
 */
public abstract class ResultTask<ResultT> {

    public abstract boolean isComplete();

    /**
     * Each add method returns a ResultTask, so listener registrations can be chained.
     */
    public abstract ResultTask<ResultT> addOnSuccessListenerExecutor(Executor exec, SuccessCallback<? super ResultT> listener);
    public abstract ResultTask<ResultT> addOnSuccessListener(SuccessCallback<? super ResultT> success);
    /**
     * Failure listeners are registered only together with an executor.
     */
    public abstract ResultTask<ResultT> addOnFailureListener(Executor executor, FailureCallback listener);
    public abstract ResultTask<ResultT> addOnCanceledListener(ResultCallback5<ResultT> listener);

    public abstract ResultT getResult();
    public abstract Exception getException();
    public abstract boolean isCanceled();

}
