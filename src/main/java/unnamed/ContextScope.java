/*
 * Wraps a coroutine context as a CoroutineScope that can be closed, for example in
 * try-with-resources; closing cancels the Job in that context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

import java.io.Closeable;
import java.util.concurrent.CancellationException;

/**
 * A {@link CoroutineScope} with the given context; closing it cancels that context.
 */
public final class ContextScope implements Closeable, CoroutineScope {

    public final CoroutineContext coroutineContext;

    public ContextScope(CoroutineContext context) {
        coroutineContext = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }

    @Override
    public void close() {
        // Cancels with no cause; the cast selects the overload that takes a CancellationException.
        JobKt.cancel(getCoroutineContext(), (CancellationException) null);
    }
}
