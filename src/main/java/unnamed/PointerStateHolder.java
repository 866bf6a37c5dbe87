/*
 * Maps the tool type of a MotionEvent's first pointer to a value stored in five slots (indices 0
 * to 4). It falls back to the non-null default when that slot is unset, and each slot may be set
 * only once.
 */
package unnamed;

import android.view.MotionEvent;

import java.util.Arrays;
import java.util.List;

public final class PointerStateHolder<T> {
    public final T defaultValue;
    public final List<T> slots = Arrays.asList(null, null, null, null, null);

    public PointerStateHolder(T t) {
        Checks.checkArgument(t != null);
        this.defaultValue = t;
        for (int i = 0; i < 5; i++) {
            this.slots.set(i, null);
        }
    }

    public T get(MotionEvent motionEvent) {
        T t = this.slots.get(motionEvent.getToolType(0));
        return t == null ? this.defaultValue : t;
    }

    public void set(int i, T t) {
        Checks.checkArgument(i >= 0 && i <= 4);
        Checks.checkState(this.slots.get(i) == null);
        this.slots.set(i, t);
    }
}
