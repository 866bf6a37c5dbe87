/*
 * Forwards stepper events to a StepperListener held through a WeakReference, so this wrapper does
 * not keep the listener reachable. Each callback reads the reference again and drops the event
 * once the listener has been collected.
 */
package unnamed;

import java.lang.ref.WeakReference;

public class WeakWidgetEvents extends BaseEventWidget implements StepperListener  {
    public final WeakReference<StepperListener> listenerRef;

    public WeakWidgetEvents(StepperListener listener) {
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void onDismiss() {
        // Read into a local so that the null check and the call use the same object.
        StepperListener listener = this.listenerRef.get();
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    public void onCancel() {
        StepperListener listener = this.listenerRef.get();
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override
    public void onRoomCountChanged(int roomCount) {
        StepperListener listener = this.listenerRef.get();
        if (listener != null) {
            listener.onRoomCountChanged(roomCount);
        }
    }

    @Override
    public void onGuestCountChanged(int guestCount) {

    }

    @Override
    public void onChildCountChanged(int childCount) {
        StepperListener listener = this.listenerRef.get();
        if (listener != null) {
            listener.onChildCountChanged(childCount);
        }
    }
}
