/*
 * Holds result handlers in a queue under one lock and runs them against a task, with only one
 * drain running at a time. enqueue creates the queue lazily; drain returns at once if nothing was
 * ever queued or another drain is running, and otherwise polls until the queue is empty.
 */
package unnamed;

import androidx.annotation.GuardedBy;

import java.util.ArrayDeque;
import java.util.Queue;

public final class ListenerQueue<ResultT> {
    public final Object lock
        = new Object();

    @GuardedBy("lock")
    public Queue<TaskResultHandler<ResultT>> pending;

    @GuardedBy("lock")
    public boolean draining;

    public final void drain(Task2<ResultT> task) {
        TaskResultHandler<ResultT> handler;
        synchronized (this.lock) {
            if (this.pending == null || this.draining) {
                return;
            }
            this.draining = true;
        }

        while (true) {
            synchronized (this.lock) {
                handler = this.pending.poll();
                if (handler == null) {
                    this.draining = false;
                    return;
                }
            }
            // The handler runs outside the lock, so it can enqueue more handlers, and this same
            // loop picks them up.
            handler.handle(task);
        }
    }

    public final void enqueue(TaskResultHandler<ResultT> listener) {
        synchronized (this.lock) {
            if (this.pending == null) {
                this.pending = new ArrayDeque<>();
            }
            this.pending.add(listener);
        }
    }
}
