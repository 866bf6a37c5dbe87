/*
 * Coroutine context element that carries a Throwable under one shared key, so a context holds at
 * most one such element, and it can be looked up by KEY. Folding, lookup, removal and combining
 * all use the element default implementations, so it behaves like any single-element context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ThrowableContextElement implements CoroutineContext.Element {

    public static final Key KEY = new Key();
    public final Throwable exception;
    public final CoroutineContext.Key<?> key;

    public ThrowableContextElement(Throwable exception) {
        this.exception = exception;
        // Every instance shares KEY, so adding a second one to a context replaces the first.
        this.key = KEY;
    }

    @Override
    public <R> R fold(R r, Function2<? super R, ? super CoroutineContext.Element, ? extends R> binaryInvoker) {
        return CoroutineContext.Element.DefaultImpls.fold(this, r, binaryInvoker);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public CoroutineContext.Key<?> getKey() {
        return this.key;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }

    public static final class Key implements CoroutineContext.Key<ThrowableContextElement> {
        public Key() {
        }
    }
}
