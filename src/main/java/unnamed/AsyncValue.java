/*
 * Runs a Callable once on the shared FacebookSdk executor as soon as it is constructed. Readers
 * await latch and then read result, because result is written on an executor thread and the
 * countdown is what publishes it.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

public class AsyncValue<T> {
    public T result;
    public CountDownLatch latch;

    public AsyncValue(final Callable<T> callable) {
        super();
        latch = new CountDownLatch(1);
        Executor executor = com.facebook.FacebookSdk.getExecutor();
        executor.execute(new FutureTask<>(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                try {
                    result = callable.call();
                } finally {
                    // Counting down in finally releases waiters even when the callable throws;
                    // result then stays null.
                    latch.countDown();
                }
                return null;
            }
        }));
    }
}
