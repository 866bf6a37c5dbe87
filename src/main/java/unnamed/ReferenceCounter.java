/*
 * Counter of active holders that notifies listeners only on transitions between idle (zero) and
 * busy (one or more). acquire and release are synchronized. release fails a precondition if it is
 * called more often than acquire, and assertIdle checks that every acquire was matched.
 */
package unnamed;

import androidx.core.util.Preconditions;

import java.util.ArrayList;
import java.util.List;

public final class ReferenceCounter {

    public int count = 0;

    /**
     * Listeners are called in insertion order on both transitions.
     */
    public List<Listener> listeners = new ArrayList<>();

    public interface Listener {
        void onStateChanged();
    }

    public void assertIdle() {
        Preconditions.checkState(this.count == 0);
    }

    // Notifies listeners when the count leaves zero
    public synchronized void acquire() {
        this.count++;
        // Example: a count going from 0 to 1 notifies, while going from 1 to 2 does not.
        if (this.count == 1) {
            for (Listener listener : this.listeners) {
                listener.onStateChanged();
            }
        }
    }

    // Notifies listeners when the count returns to zero
    public synchronized void release() {
        Preconditions.checkState(this.count > 0);
        this.count--;
        if (this.count == 0) {
            for (Listener listener : this.listeners) {
                listener.onStateChanged();
            }
        }
    }
}
