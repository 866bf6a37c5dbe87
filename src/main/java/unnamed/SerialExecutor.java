/*
 * Runs submitted tasks one at a time, in submission order, on a delegate executor. execute queues
 * a wrapper and starts it only when nothing is active. When its task finishes or throws, each
 * wrapper calls scheduleNext to hand the next queued wrapper to the delegate. activeTask and the
 * queue are changed only while holding lock.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class SerialExecutor implements Executor {
    public volatile Runnable activeTask;
    public final Executor delegate;
    public final Object lock;
    public final ArrayDeque<SerialTask> taskQueue;

    public static class SerialTask implements Runnable {
        public final Runnable runnable;
        public final SerialExecutor serialExecutor;

        public SerialTask(SerialExecutor serialExecutor, Runnable runnable) {
            this.serialExecutor = serialExecutor;
            this.runnable = runnable;
        }

        @Override // java.lang.Runnable
        public void run() {
            try {
                this.runnable.run();
            } finally {
                // This call sits in finally so a throwing task still passes control to the next
                // one; without it, later tasks would never run.
                this.serialExecutor.scheduleNext();
            }
        }
    }

    public SerialExecutor(Executor delegate) {
        this.taskQueue = new ArrayDeque<>();
        this.lock = new Object();
        this.delegate = delegate;
    }

    public boolean hasPendingTasks() {
        boolean hasPending;
        synchronized (this.lock) {
            hasPending = !this.taskQueue.isEmpty();
        }
        return hasPending;
    }

    public void scheduleNext() {
        synchronized (this.lock) {
            Runnable nextTask = this.taskQueue.poll();
            // Set to null when the queue is empty, so the next execute call starts a new chain.
            this.activeTask = nextTask;
            if (nextTask != null) {
                this.delegate.execute(nextTask);
            }
        }
    }

    @Override // java.util.concurrent.Executor
    public void execute(Runnable runnable) {
        synchronized (this.lock) {
            this.taskQueue.add(new SerialTask(this, runnable));
            if (this.activeTask == null) {
                scheduleNext();
            }
        }
    }
}
