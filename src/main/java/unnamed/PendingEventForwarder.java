package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

/**
 *  This class prevents memory leak by holding weak reference of the {@link HotelWizardPendingEvent}
 */
public final class PendingEventForwarder extends BaseEventWidget implements HotelWizardPendingEvent {

    /**
     * Keep a weak reference of the {@link HotelWizardPendingEvent} listener
     * to prevent memory leaks.
     */
    public WeakReference<HotelWizardPendingEvent> listenerRef;

    /**
     * The listener is required. Only a weak reference is kept, so this forwarder never keeps it
     * alive.
     */
    public PendingEventForwarder(HotelWizardPendingEvent listener) {
        Intrinsics.checkNotNullParameter(listener, "iHotelWizardPendingEvent");
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void notifyPendingEvent() {
        // Once the listener is collected or listenerRef is null, the event is dropped silently.
        final HotelWizardPendingEvent listener = listenerRef == null ? null : listenerRef.get();
        if (listener != null) listener.notifyPendingEvent();
    }
}
