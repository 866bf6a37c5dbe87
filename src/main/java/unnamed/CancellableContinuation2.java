package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineDispatcher;


import kotlin.Unit;

/**
 *  Continuation that can be cancelled while it is suspended.
 */
public interface CancellableContinuation2<T> extends Continuation2<T> {
    /**
     * Returns whether the cancel took effect for this continuation.
     */
    boolean cancel(Throwable cause);

    void invokeOnCancellation(Function1<? super Throwable, Unit> handler);

    void resume(CoroutineDispatcher dispatcher, T value);
}
