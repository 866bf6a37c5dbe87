/*
 * Amenities listener that forwards clicks and detail requests to the events listener given at
 * construction. Each call is skipped when that listener is null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.lang.ref.WeakReference;

public final class WeakAmenitiesRelay extends BaseEventWidget implements AmenitiesPluginListener {
    public AmenitiesPluginListener listener;
    public WeakReference<AmenitiesPluginListener> weakListener;

    public WeakAmenitiesRelay(AmenitiesPluginListener events) {
        Intrinsics.checkNotNullParameter(events, "events");
        WeakReference<AmenitiesPluginListener> weakReference = new WeakReference<>(events);
        this.weakListener = weakReference;
        // listener keeps a strong reference taken from the weak one at construction, and all
        // forwarding goes through listener, not weakListener.
        this.listener = weakReference.get();
    }

    @Override
    public void onAmenityClicked() {
        AmenitiesPluginListener events = this.listener;
        if (events != null) {
            events.onAmenityClicked();
        }
    }

    @Override
    public void onAmenityDetailRequested(String str, String str2, Context context) {
        // A null context fails this check before anything is forwarded.
        Intrinsics.checkNotNullParameter(context, "context");
        AmenitiesPluginListener events = this.listener;
        if (events != null) {
            events.onAmenityDetailRequested(str, str2, context);
        }
    }
}
