/*
 * Wraps a coroutine context as a component holder. getComponent returns the context given at
 * construction, and toString prints it in the form CoroutineScope(coroutineContext=...).
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ContextScope2 implements ComponentHolder {
    public final CoroutineContext coroutineContext;

    public ContextScope2(CoroutineContext coroutineContext) {
        this.coroutineContext = coroutineContext;
    }

    @Override // unnamed.ComponentHolder
    public CoroutineContext getComponent() {
        return this.coroutineContext;
    }

    @Override
    public String toString() {
        return "CoroutineScope(coroutineContext=" + getComponent() + ')';
    }
}
