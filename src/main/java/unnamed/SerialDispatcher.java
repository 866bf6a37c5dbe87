/*
 * Coroutine dispatcher that hands each dispatched block, with its context, to a DispatchQueue
 * owned by this dispatcher.
 */
package unnamed;
import androidx.lifecycle.DispatchQueue;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class SerialDispatcher extends CoroutineDispatcher {
    public final DispatchQueue queue = new DispatchQueue();

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        queue.dispatchAndEnqueue(context, block);
    }
}
