/*
 * Abstract dispatcher that a subclass completes by implementing dispatch. Element lookup and
 * removal are passed to helpers on rq0, and d wraps a continuation in a k81 bound to this
 * dispatcher.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class CoroutineDispatcher extends b0 implements rq0 {
    public static final Key Key = new Key(null);

    public CoroutineDispatcher() {
        super(rq0.b0);
    }

    public abstract void dispatch(CoroutineContext coroutineContext, Runnable runnable);

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return rq0.a.a(this, key);
    }

    public boolean isDispatchNeeded(CoroutineContext coroutineContext) {
        // The default is true, so a subclass that does not override this always dispatches.
        return true;
    }

    public CoroutineDispatcher limitedParallelism(int i) {
        mp3.a(i);
        return new lp3(this, i);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return rq0.a.b(this, key);
    }

    @Override
    public final <T> Continuation<T> d(Continuation<? super T> continuation) {
        return new k81<>(this, continuation);
    }

    /**
     * M casts its argument to k81, so it only accepts continuations of that type, such as those d
     * returns; any other type throws ClassCastException.
     */
    @Override
    public final void M(Continuation<?> continuation) {
        ((k81) continuation).n();
    }

    @Override
    public String toString() {
        return r01.a(this) + '@' + r01.b(this);
    }

    public static final class Key extends c0<rq0, CoroutineDispatcher> {
        /**
         * The marker is ignored; this just runs the no-argument constructor.
         */
        public Key(DefaultConstructorMarker marker) {
            this();
        }

        public Key() {
            super(rq0.b0, KeySelector.INSTANCE);
        }
    }
}
