/*
 * Coroutine base whose context is always vb1.a.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.Continuation;

public abstract class RestrictedCoroutine extends bm {
    public RestrictedCoroutine(Continuation<Object> continuation) {
        super(continuation);
        boolean valid = true;
        // A null continuation passes. A non-null one must report exactly vb1.a as its context,
        // compared by identity, or the constructor throws IllegalArgumentException.
        if (continuation != null && continuation.getContext() != vb1.a) {
            valid = false;
        }
        if (!valid) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    @Override
    public CoroutineContext getContext() {
        return vb1.a;
    }
}
