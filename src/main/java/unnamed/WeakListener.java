/*
 * Forwards primary, secondary and cancel actions to a listener held only through a weak reference,
 * so this wrapper does not keep the listener alive. After the listener has been garbage collected,
 * each forwarded call does nothing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import java.lang.ref.WeakReference;

public final class WeakListener extends BaseEventWidget implements LifecycleListener {

    public final WeakReference<LifecycleListener> listenerRef;

    public WeakListener(@NotNull LifecycleListener listener) {
        super();
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void onPrimaryAction() {
        // The referent is read once into a local, so it cannot be cleared between the null check
        // and the call.
        LifecycleListener listener = this.listenerRef.get();
        if (listener != null) {
            listener.onPrimaryAction();
        }
    }

    @Override
    public void onSecondaryAction() {
        LifecycleListener listener = this.listenerRef.get();
        if (listener != null) {
            listener.onSecondaryAction();
        }
    }

    @Override
    public void onCancel() {
        LifecycleListener listener = this.listenerRef.get();
        if (listener != null) {
            listener.onCancel();
        }
    }
}
