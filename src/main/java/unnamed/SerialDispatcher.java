package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Does not run blocks itself; every block is handed to the queue in the order it arrives.
 */
public final class SerialDispatcher extends CoroutineDispatcher {
    public final j81 queue = new j81();

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        queue.h(block);
    }
}
