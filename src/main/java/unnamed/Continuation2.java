package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface Continuation2<T> extends Continuation<T> {

    CoroutineContext getContext();

    /**
     * The result is an untyped Object rather than T.
     */
    void resumeWith(Object result);
}
