/*
 * Event-loop base whose subclass supplies the loop thread. wakeThread unparks that thread when
 * called from another thread, and delayed tasks are handed to the shared DefaultExecutor.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

public abstract class EventLoopDispatcher extends EventLoop {
    public final void wakeThread() {
        Thread thread = this.getThread();
        if(Thread.currentThread() != thread) {
             TimeSources.current();
            LockSupport.unpark(thread);
        };
    }

    public void schedule(long now, EventLoopImplBase.DelayedTask delayedTask) {
        DefaultExecutor.INSTANCE.Y0(now, delayedTask);
    }

    public abstract Thread getThread();
}
