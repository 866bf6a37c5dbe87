/*
 * Takes a cancellable continuation together with the time at which to schedule it.
 */
package unnamed;

import kotlin.Unit;

public interface Scheduler {
    void scheduleAt(long time, CancellableContinuation2<? super Unit> continuation);
}
