/*
 * Wraps an ExecutorService in an ExecutorDispatcher behind TaskDispatcher.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class ExecutorDispatcherFactory {
    public static final TaskDispatcher create(ExecutorService executor) {
        return new ExecutorDispatcher(executor);
    }
}
