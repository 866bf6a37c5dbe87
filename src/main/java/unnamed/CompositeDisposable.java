package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Disposable container that can hold onto multiple other Disposables.
 */
public class CompositeDisposable implements Subscription {

    public final List<Subscription> disposables =
            new ArrayList<>();

    public boolean disposed;

    /**
     * Constructs an empty CompositeDisposable.
     */
    public CompositeDisposable() {
    }

    /**
     * Adds a disposable to this container unless the container has been disposed.
     *
     * @param disposable the disposable to add
     * @return true if successful, false if this container has been disposed
     */
    public <T> boolean add(Subscription disposable) {
        // Unlocked fast path. The check is repeated under the lock because dispose may run
        // concurrently.
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            disposables.add(disposable);
        }
        return true;
    }

    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public void dispose() {
        // Children are disposed at most once. Later adds return false and leave the rejected item
        // undisposed.
        if (disposed) {
            return;
        }
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;

            for (Subscription d : disposables) {
                d.dispose();
            }

            disposables.clear();
        }
    }
}
