/*
 * Forwards onConfirm to a listener held only through a WeakReference, so the wrapper does not keep
 * that listener alive. Once the listener has been collected, onConfirm does nothing.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakListenerWrapper extends BaseEventWidget implements ConfirmActionListener {

    public final WeakReference<ConfirmActionListener> listenerRef;

    public WeakListenerWrapper(ConfirmActionListener listener) {
        super();
        listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void onConfirm() {
        // The reference is read once into a local. The listener therefore cannot be cleared
        // between the null check and the call.
        ConfirmActionListener confirmActionListener = listenerRef.get();
        if (confirmActionListener != null) {
            confirmActionListener.onConfirm();
        }
    }
}
