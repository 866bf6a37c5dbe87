package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Bridges a callback to a suspending call. The call hands this to the callback and then asks for
 * getResult: if the callback has already resumed, the result comes back at once; otherwise the
 * call suspends and the later resume goes on to the waiting continuation.
 */
public final class CancellableContinuation<T> implements Continuation2<T> {
    private static final Object UNDECIDED = new Object();
    private static final Object RESUMED = new Object();

    private final Continuation<? super T> delegate;
    private Object result = UNDECIDED;

    public CancellableContinuation(Continuation<? super T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public CoroutineContext getContext() {
        return delegate.getContext();
    }

    @Override
    public void resumeWith(Object value) {
        synchronized (this) {
            if (result == UNDECIDED) {
                result = value;
                return;
            }
            if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                throw new IllegalStateException("Already resumed");
            }
            result = RESUMED;
        }
        delegate.resumeWith(value);
    }

    /**
     * The value the callback resumed with, or the suspended marker when it has not resumed yet. A
     * failure is thrown.
     */
    public synchronized Object getResult() {
        if (result == UNDECIDED) {
            result = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            return result;
        }
        if (result == RESUMED) {
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }
        if (result instanceof Result.Failure) {
            ResultKt.throwOnFailure(result);
        }
        return result;
    }
}
