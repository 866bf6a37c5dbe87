/*
 * Coroutine dispatcher that sends every block to one ExecutorScheduler built from the pool
 * settings held in its final fields. The scheduler is created in the constructor, and both
 * dispatch paths forward to it.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public class QueueDispatcher extends TaskDispatcher {
    public final int corePoolSize;
    public final long idleTimeNanos;
    public final int maxPoolSize;
    public final String schedulerName;
    public ExecutorScheduler scheduler;

    public QueueDispatcher(int core, int maxPoolSize, long keepAliveNanos, String name) {
        this.corePoolSize = core;
        this.maxPoolSize = maxPoolSize;
        this.idleTimeNanos = keepAliveNanos;
        this.schedulerName = name;
        // Must stay after the four assignments, because createScheduler reads those fields; moved
        // earlier, it would see zeros and null.
        this.scheduler = createScheduler();
    }

    /**
     * Unlike dispatch, this passes the counter and blocking flag through to the scheduler.
     */
    public final void enqueueTask(Runnable runnable, CounterController counter, boolean isBlocking) {
        this.scheduler.dispatch(runnable, counter, isBlocking);
    }

    @Override // unnamed.TaskDispatcher
    public void dispatch(CoroutineContext context, Runnable block) {
        // mask 6: the last two arguments take their default values
        ExecutorScheduler.dispatch$default(this.scheduler, block, null, false, 6, null);
    }

    public final ExecutorScheduler createScheduler() {
        return new ExecutorScheduler(this.corePoolSize, this.maxPoolSize, this.idleTimeNanos, this.schedulerName);
    }
}
