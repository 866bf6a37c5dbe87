package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Does not run blocks itself; every block is handed to the queue in the order it arrives.
 */
public final class SerialDispatcher extends fr0 {
    public final j81 queue = new j81();

    @Override
    public void S(CoroutineContext context, Runnable block) {
        queue.h(block);
    }
}
