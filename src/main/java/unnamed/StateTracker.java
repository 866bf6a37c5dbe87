/*
 * Keeps one shared state value for a set of listeners and tracks changes only while at least one
 * listener is registered. The first addListener computes the initial state and starts tracking,
 * and removing the last listener stops it, all under one lock. Subclasses push updates through
 * setState, which skips equal values and delivers the rest on the main thread executor.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class StateTracker<T> {
    public static final String TAG = TaggedLogger.buildTag("ConstraintTracker");
    public final TaskExecutor taskExecutor;
    public final Context appContext;
    public final Object lock = new Object();
    public final Set<ResultCallback8<T>> listeners = new LinkedHashSet();
    public T state;

    public abstract T calculateInitialState();

    public abstract void startTracking();

    public abstract void stopTracking();

    public StateTracker(final Context context, final TaskExecutor taskExecutor) {
        this.appContext = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }

    public void addListener(

            final ResultCallback8<T> listener) {
        synchronized (this.lock) {
            // A listener already in the set is not added again and gets no callback. A new one is
            // told the current state at once, on the calling thread.
            if (this.listeners.add(listener)) {
                if (this.listeners.size() == 1) {
                    this.state = this.calculateInitialState();
                    TaggedLogger.getInstance().debug(StateTracker.TAG, String.format("%s: initial state = %s", this.getClass().getSimpleName(), this.state));
                    this.startTracking();
                }
                listener.onResult(this.state);
            }
        }
    }

    public void removeListener(

            final ResultCallback8<T> listener) {
        synchronized (this.lock) {
            if (this.listeners.remove(listener) && this.listeners.isEmpty()) {
                this.stopTracking();
            }
        }
    }

    public void setState(final T newState) {
        synchronized (this.lock) {
            // The == test covers a null state meeting a null newState, and equals handles the
            // non-null case.
            if (this.state == newState || (this.state != null && this.state.equals(newState))) {
                return;
            }
            this.state = newState;
            // Copied under the lock so listeners added or removed later do not change this
            // delivery.
            final List<ResultCallback8<T>> listenersCopy = new ArrayList<ResultCallback8<T>>(this.listeners);
            this.taskExecutor.getMainThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    for (final ResultCallback8<T> listener : listenersCopy) {
                        // Reads the field when the task runs, so if the state changes again first,
                        // listeners receive the newer value.
                        listener.onResult(StateTracker.this.state);
                    }
                }
            });
        }
    }
}
