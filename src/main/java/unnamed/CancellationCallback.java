/*
 * Adapts a Kotlin one-argument function into an AbstractJobHandle: invoke casts its argument to
 * Throwable, passes it through onError to the stored callback, then returns Unit.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class CancellationCallback extends AbstractJobHandle {
    public final Function1<Throwable, Unit> callback;

    public CancellationCallback(Function1<? super Throwable, Unit> function1) {
        this.callback = (Function1<Throwable, Unit>) function1;
    }

    @Override
    public Object invoke(Object o) {
        onError((Throwable) o);
        return Unit.INSTANCE;
    }

    @Override
    public void onError(Throwable th) {
        this.callback.invoke(th);
    }
}
