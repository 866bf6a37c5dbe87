/*
 * Each call makes a new single-thread ExecutorService, so tasks given to the returned Executor run
 * one at a time in the order they are submitted.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class ExecutorFactory {

    public static Executor createBackgroundExecutor() {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        return new SingleThreadExecutor(executorService);
    }
}
