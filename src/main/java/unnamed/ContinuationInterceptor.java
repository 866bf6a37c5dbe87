package unnamed;

import kotlin.jvm.internal.Intrinsics;

public interface ContinuationInterceptor extends CoroutineContext.Element {

    public final static class Key implements CoroutineContext.Key<ContinuationInterceptor> {
        public static final ContinuationInterceptor.Key INSTANCE = new ContinuationInterceptor.Key();
    }

    <T> Continuation2<T> interceptContinuation(Continuation2<? super T> continuation);

    void releaseInterceptedContinuation(Continuation2<?> continuation);

    ContinuationInterceptor.Key Key2 = Key.INSTANCE;

    public static final class DefaultImpls {
        /**
         * Key lookup: a polymorphic AbstractCoroutineContextKey matches this interceptor only if
         * it is a sub key of this element's key and the cast succeeds; any other key must be
         * exactly Key2.
         */
        public static <E extends CoroutineContext.Element> E get(ContinuationInterceptor $this, CoroutineContext.Key<E> key) {
            Intrinsics.checkNotNullParameter($this, "this");
            Intrinsics.checkNotNullParameter(key, "key");
            CoroutineContext.Element element = null;
            if (key instanceof AbstractCoroutineContextKey) {
                AbstractCoroutineContextKey abstractCoroutineContextKey = (AbstractCoroutineContextKey) key;
                if (abstractCoroutineContextKey.isSubKey($this.getKey())) {
                    CoroutineContext.Element cast = abstractCoroutineContextKey.tryCast($this);
                    if (cast instanceof CoroutineContext.Element) {
                        element = cast;
                    }
                }
                // Returns null when the sub key check or cast fails, rather than falling through
                // to the Key2 comparison.
                return (E) element;
            }
            return Key2 != key ? null : (E) $this;
        }

        /**
         * Mirrors get: removing a matching key leaves an empty context, otherwise this element is
         * returned unchanged.
         */
        public static CoroutineContext minusKey(ContinuationInterceptor $this, CoroutineContext.Key<?> key) {
            CoroutineContext coroutineContext = $this;
            Intrinsics.checkNotNullParameter($this, "this");
            Intrinsics.checkNotNullParameter(key, "key");
            if (key instanceof AbstractCoroutineContextKey) {
                AbstractCoroutineContextKey abstractCoroutineContextKey = (AbstractCoroutineContextKey) key;
                return abstractCoroutineContextKey.isSubKey($this.getKey()) && abstractCoroutineContextKey.tryCast($this) != null
                        ? EmptyCoroutineContext.INSTANCE : coroutineContext;
            }
            return Key2 == key ? EmptyCoroutineContext.INSTANCE : coroutineContext;
        }
    }
}
