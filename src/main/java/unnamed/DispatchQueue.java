/*
 * Holds runnables in FIFO order and runs them only while the queue is resumed or has been
 * finished; it starts paused. enqueue adds a runnable and then tries to drain, resume and finish
 * also drain, and pause only stops further runnables from being taken. dispatch first asks the
 * immediate dispatcher whether it must switch threads, and if so enqueues from that dispatcher.
 * The draining flag stops a runnable that enqueues more work from starting a nested drain; the
 * outer loop picks up the new work.
 */
package unnamed;

import android.annotation.SuppressLint;

import java.util.ArrayDeque;
import java.util.Queue;

public final class DispatchQueue {

    public boolean paused = true;
    public final Queue<Runnable> queue = new ArrayDeque<>();
    public boolean finished;
    public boolean draining;

    public final boolean canDispatch() {
        return this.finished || !this.paused;
    }

    public final void drainQueue() {
        if (!this.draining) {
            try {
                this.draining = true;
                // canDispatch is checked before each item, so a runnable that calls pause stops
                // the loop once it returns.
                while (!this.queue.isEmpty() && canDispatch()) {
                    Runnable poll = this.queue.poll();
                    if (poll != null) {
                        poll.run();
                    }
                }
            } finally {
                this.draining = false;
            }
        }
    }

    public final void enqueue(Runnable runnable) {
        if (!this.queue.offer(runnable)) {
            throw new IllegalStateException("cannot enqueue any more runnables");
        }
        drainQueue();
    }

    public final void finish() {
        this.finished = true;
        drainQueue();
    }

    public final void pause() {
        this.paused = true;
    }

    public final void resume() {
        if (this.paused) {
            if (this.finished) {
                throw new IllegalStateException("Cannot resume a finished dispatcher");
            }
            this.paused = false;
            drainQueue();
        }
    }

    @SuppressLint("WrongThread")
    public final void dispatch(final Runnable runnable) {
        CoroutineDispatcher dispatcher = CoroutineDispatchers.getDefaultScope().getImmediate();
        MainDispatchers context = MainDispatchers.INSTANCE;
        // Hand the runnable over to the dispatcher's thread when we are not already on it.
        if (dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, new Runnable() {
                @Override
                public final void run() {
                    DispatchQueue.this.enqueue(runnable);
                }
            });
        } else {
            enqueue(runnable);
        }
    }
}
