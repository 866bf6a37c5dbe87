package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayDeque;

/**
 * Runs posted tasks one after another on the main thread. It is idle when no posted task is
 * waiting, so a caller can act at once instead of queueing behind earlier work.
 */
public class TaskQueue {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayDeque<Runnable> pending = new ArrayDeque<>();

    public synchronized boolean isIdle() {
        return pending.isEmpty();
    }

    /** Ties the queue to a screen: tasks still waiting when the screen is destroyed are dropped. */
    public void attachTo(LifecycleOwner owner) {
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                synchronized (this) {
                    pending.clear();
                }
            }
        });
    }

    public synchronized void post(Runnable task) {
        pending.add(task);
        if (pending.size() == 1) {
            handler.post(this::runNext);
        }
    }

    private void runNext() {
        Runnable task;
        synchronized (this) {
            task = pending.peek();
        }
        if (task == null) {
            return;
        }
        task.run();
        synchronized (this) {
            pending.poll();
            if (!pending.isEmpty()) {
                handler.post(this::runNext);
            }
        }
    }
}
