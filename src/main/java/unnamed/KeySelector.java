/*
 * Shared one-argument function, used by CoroutineDispatcher.Key, that returns an element cast to
 * CoroutineDispatcher when it is one and null for any other element.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class KeySelector extends Lambda<CoroutineDispatcher> implements Function1<CoroutineContext.Element, CoroutineDispatcher> {
    public static final KeySelector INSTANCE = new KeySelector();

    public KeySelector() {
        super(1);
    }

    @Override
    public final CoroutineDispatcher invoke(CoroutineContext.Element element) {
        if (element instanceof CoroutineDispatcher) {
            return (CoroutineDispatcher) element;
        }
        return null;
    }
}
