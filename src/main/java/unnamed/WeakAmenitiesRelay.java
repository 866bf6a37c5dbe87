package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.lang.ref.WeakReference;

public final class WeakAmenitiesRelay extends BaseEventWidget implements IAmenitiesWidgetEvents {
    public IAmenitiesWidgetEvents listener;
    public WeakReference<IAmenitiesWidgetEvents> weakListener;

    /**
     * The listener is read from the weak reference once and kept in a strong field, so the events
     * object stays reachable while this relay is.
     */
    public WeakAmenitiesRelay(IAmenitiesWidgetEvents events) {
        Intrinsics.checkNotNullParameter(events, "IAmenitiesWidgetEvents");
        WeakReference<IAmenitiesWidgetEvents> weakReference = new WeakReference<>(events);
        this.weakListener = weakReference;
        this.listener = weakReference.get();
    }

    @Override // unnamed.IAmenitiesWidgetEvents
    public void onWidgetClicked() {
        IAmenitiesWidgetEvents events = this.listener;
        if (events != null) {
            events.onWidgetClicked();
        }
    }

    @Override // unnamed.IAmenitiesWidgetEvents
    public void onAmenityClicked(String str, String str2, Context context) {
        // Context must be non-null; the two strings are passed on unchecked.
        Intrinsics.checkNotNullParameter(context, "context");
        IAmenitiesWidgetEvents events = this.listener;
        if (events != null) {
            events.onAmenityClicked(str, str2, context);
        }
    }
}
