/*
 * Holds five coroutine dispatchers, taken from the caller or from CoroutineDispatchers defaults,
 * and exposes the main and IO ones through AppDispatchers. The no-argument constructor goes
 * through the mask constructor, which replaces each argument whose bit is set with its default.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

import java.util.concurrent.Executors;

/**
 * Holds the coroutine dispatchers used by the app.
 */
public final class DispatcherProvider implements AppDispatchers {

    public final CoroutineDispatcher main;
    public final CoroutineDispatcher computation;
    public final CoroutineDispatcher io;
    public final CoroutineDispatcher defaultDispatcher;
    public final CoroutineDispatcher singleThread;

    public DispatcherProvider() {
        // Mask 31 is 1+2+4+8+16, so all five dispatchers take their defaults.
        this(null, null, null, null, null, 31, null);
    }

    public DispatcherProvider(CoroutineDispatcher main, CoroutineDispatcher computation,
                              CoroutineDispatcher io, CoroutineDispatcher defaultDispatcher, CoroutineDispatcher singleThread) {
        this.main = main;
        this.computation = computation;
        this.io = io;
        this.defaultDispatcher = defaultDispatcher;
        this.singleThread = singleThread;
    }

    @Override
    public CoroutineDispatcher getMainDispatcher() {
        return main;
    }

    @Override
    public CoroutineDispatcher getIoDispatcher() {
        return io;
    }

    // Bits of the mask select which arguments fall back to their defaults.
    public DispatcherProvider(CoroutineDispatcher main, CoroutineDispatcher computation, CoroutineDispatcher io, CoroutineDispatcher defaultDispatcher, CoroutineDispatcher singleThread, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask 4, for example, defaults only io. Computation and defaultDispatcher get the same
        // default, while bit 16 creates a new one-thread pool for each instance.
        this(
            (i & 1) != 0 ? CoroutineDispatchers.getDefaultScope() : main,
            (i & 2) != 0 ? CoroutineDispatchers.getDefaultDispatcher() : computation,
            (i & 4) != 0 ? CoroutineDispatchers.getIoDispatcher() : io,
            (i & 8) != 0 ? CoroutineDispatchers.getDefaultDispatcher() : defaultDispatcher,
            (i & 16) != 0 ? ExecutorsKt.from(Executors.newFixedThreadPool(1)) : singleThread
        );
    }
}
