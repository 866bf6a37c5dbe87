/*
 * Pairs a Throwable with a handled flag that callers claim atomically through the field updater,
 * so only one of several competing callers wins the switch to handled.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.DebugStringsKt;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class HandledException {

    // Switches _handled from 0 to 1 atomically; the field is looked up by name.
    public static final AtomicIntegerFieldUpdater HANDLED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(HandledException.class, "_handled");
    private volatile int _handled;
    public final Throwable cause;

    public HandledException(Throwable cause, boolean handled) {
        this.cause = cause;
        this._handled = handled ? 1 : 0;
    }

    public final boolean isHandled() {
        return this._handled != 0;
    }

    /**
     * Returns true only for the call that changes 0 to 1; later calls, or a flag already set in
     * the constructor, give false.
     */
    public final boolean markHandled() {
        return HANDLED_UPDATER.compareAndSet(this, 0, 1);
    }

    @Override
    public String toString() {
        return DebugStringsKt.getClassSimpleName(this) + '[' + this.cause + ']';
    }

    /**
     * When bit value 2 of defaultsMask is set, handled is replaced with false.
     */
    public HandledException(Throwable cause, boolean handled, int defaultsMask, DefaultConstructorMarker marker) {
        this(cause, (defaultsMask & 2) != 0 ? false : handled);
    }
}
