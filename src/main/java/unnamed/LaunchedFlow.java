/*
 * Coroutine that is created in a lazy, unstarted state and runs its block only once onStart is
 * called.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.Unit;

public final class LaunchedFlow<T> extends DeferredCoroutine<T> {
    public final Continuation2<Unit> job;

    public LaunchedFlow(CoroutineContext coroutineContext, BinaryInvoker<? super ComponentHolder, ? super Continuation2<? super T>, ? extends Object> binaryInvoker) {
        // The false argument starts the coroutine inactive, which defers execution to onStart.
        super(coroutineContext, false);
        // The coroutine is created without an interceptor, and this object serves as both receiver
        // and completion.
        this.job = CoroutineBuilders.createCoroutineUnintercepted(binaryInvoker, this, this);
    }

    @Override
    public void onStart() {
        CancellableStart.startCoroutineCancellable(this.job, this);
    }
}
