/*
 * Forwards index changes to a listener held through a weak reference, so the forwarder does not by
 * itself keep the listener reachable.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakEventForwarder extends BaseEventWidget implements IndexListener {

    public final WeakReference<IndexListener> listenerRef;

    public WeakEventForwarder(WeakReference<IndexListener> eventListener) {
        super();
        this.listenerRef = eventListener;
    }

    @Override
    public void onIndexChanged(int index) {
        IndexListener listener = listenerRef.get();
        // Once the listener has been garbage collected, events are dropped without error.
        if (listener != null) {
            listener.onIndexChanged(index);
        }
    }
}
