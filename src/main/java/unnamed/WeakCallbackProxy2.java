/*
 * Forwards stepper callbacks to a StepperListener held only through a WeakReference, so this proxy
 * does not keep the listener reachable. Once the listener has been collected, each forwarding
 * method finds null and does nothing.
 */
package unnamed;

import java.lang.ref.WeakReference;

public class WeakCallbackProxy2 extends BaseEventWidget implements StepperListener {

    public final WeakReference<StepperListener> delegate;

    public WeakCallbackProxy2(StepperListener callback) {
        delegate = new WeakReference<>(callback);
    }

    @Override
    public void onDismiss() {
        // The reference is read again on every call because the garbage collector may clear it
        // between events.
        StepperListener callback = delegate.get();
        if (callback != null) {
            callback.onDismiss();
        }
    }

    @Override
    public void onCancel() {
        StepperListener callback = delegate.get();
        if (callback != null) {
            callback.onCancel();
        }
    }

    @Override
    public void onRoomCountChanged(int rooms) {
        StepperListener callback = delegate.get();
        if (callback != null) {
            callback.onRoomCountChanged(rooms);
        }
    }

    @Override
    public void onGuestCountChanged(int guests) {
    }

    @Override
    public void onChildCountChanged(int children) {
        StepperListener callback = delegate.get();
        if (callback != null) {
            callback.onChildCountChanged(children);
        }
    }
}
