/*
 * Forwards each dates-and-guests event to the listener taken from the weak reference at
 * construction, and skips the call when that listener is null. The constructor needs a non-null
 * listener, and onDateVmSelected needs a non-null DateVm before it forwards anything.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.hotel_v2.model.DateVm;

import java.lang.ref.WeakReference;

public final class WeakDatesGuestsListener extends BaseEventWidget implements DatesGuestsListener {
    public WeakReference<DatesGuestsListener> listenerRef;
    public DatesGuestsListener listener;

    public WeakDatesGuestsListener(final DatesGuestsListener datesGuestsEvent) {
        Intrinsics.checkNotNullParameter(datesGuestsEvent, "datesGuestsEvent");
        this.listenerRef = new WeakReference<DatesGuestsListener>(datesGuestsEvent);
        // The referent is read once, here; every later call uses this field rather than the weak
        // reference.
        this.listener = listenerRef.get();
    }

    @Override
    public void onDismiss() {
        if (listener != null) listener.onDismiss();
    }

    @Override
    public void onDateTextChanged(String date) {
        if (listener != null) listener.onDateTextChanged(date);
    }

    @Override
    public void onDateVmSelected(DateVm dateVm) {
        Intrinsics.checkNotNullParameter(dateVm, "dateVm");
        if (listener != null) listener.onDateVmSelected(dateVm);
    }

    @Override
    public void onGuestsChanged(String guests) {
        if (listener != null) listener.onGuestsChanged(guests);
    }

    @Override
    public void onReset() {
        if (listener != null) listener.onReset();
    }

    @Override
    public void onFlagChanged(Boolean flagCode) {
        if (listener != null) listener.onFlagChanged(flagCode);

    }
}
