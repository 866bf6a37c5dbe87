package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Key that extends a base key, so a lookup by the base key also matches this key's elements.
 */
public abstract class KeyedElement<B extends CoroutineContext.b, E extends B> implements CoroutineContext.c<E> {
    public final Function1<CoroutineContext.b, E> safeCast;
    public final CoroutineContext.c<?> topmostKey;

    public KeyedElement(CoroutineContext.c<B> baseKey, Function1<? super CoroutineContext.b, ? extends E> safeCast) {
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        Intrinsics.checkNotNullParameter(safeCast, "safeCast");
        this.safeCast = (Function1<CoroutineContext.b, E>) safeCast;
        // Base keys are flattened to the root, so nesting several levels still compares against
        // one topmost key.
        this.topmostKey = (baseKey instanceof KeyedElement) ? ((KeyedElement) baseKey).topmostKey
            : baseKey;
    }

    public final boolean isSubKey(CoroutineContext.c<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Matches only this key or the root key, not the intermediate ones.
        return key == this || this.topmostKey == key;
    }

    public final E tryCast(CoroutineContext.b element) {
        Intrinsics.checkNotNullParameter(element, "element");
        // safeCast must return null for elements that are not of type E.
        return this.safeCast.invoke(element);
    }
}
