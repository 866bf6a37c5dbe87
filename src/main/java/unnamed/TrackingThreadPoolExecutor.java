/*
 * Thread pool whose core threads can also time out, so an idle pool can drop to no threads after
 * the keep-alive time; execute and beforeExecute add no behaviour of their own.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TrackingThreadPoolExecutor extends ThreadPoolExecutor {
    public Map<Runnable, Long> taskStartTimes;

    public TrackingThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
        // ThreadPoolExecutor rejects this call with IllegalArgumentException when keepAliveTime is
        // not positive, so callers must pass a positive keep-alive.
        allowCoreThreadTimeOut(true);
        this.taskStartTimes = new HashMap<>();
    }

    @Override // java.util.concurrent.ThreadPoolExecutor
    public void beforeExecute(Thread thread, Runnable runnable) {
    }

    @Override // java.util.concurrent.ThreadPoolExecutor, java.util.concurrent.Executor
    public void execute(Runnable runnable) {
        super.execute(runnable);
    }
}
