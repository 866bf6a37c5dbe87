package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * Holds shared coroutine dispatchers for default, main and IO work.
 */
public final class CoroutineDispatchers {
    public static final CoroutineDispatchers INSTANCE = new CoroutineDispatchers();
    public static final CoroutineDispatcher defaultDispatcher = CommonDispatchers.common;
    public static final CoroutineDispatcher mainDispatcher = MainDispatchers.main;
    public static final CoroutineDispatcher ioDispatcher = IoDispatchers.io;

    public static final CoroutineDispatcher getDefaultDispatcher() {
        return defaultDispatcher;
    }

    /**
     * Despite its name this returns the main dispatcher, not a scope.
     */
    public static final MainCoroutineDispatcher getDefaultScope() {
        return MainDispatcherProvider.dispatcher;
    }

    public static final CoroutineDispatcher getIoDispatcher() {
        return ioDispatcher;
    }
}
