/*
 * Forwards the nearby-widget visibility event to a listener held only weakly, so this delegate
 * does not keep it reachable.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

public final class NearbyWidgetDelegate extends BaseEventDelegate implements HotelNearbyWidgetEvents {
    public final WeakReference<HotelNearbyWidgetEvents> listenerRef;

    public NearbyWidgetDelegate(HotelNearbyWidgetEvents hotelNearbyWidgetEvents) {
        Intrinsics.checkNotNullParameter(hotelNearbyWidgetEvents, "hotelNearbyWidgetEvents");
        this.listenerRef = new WeakReference<>(hotelNearbyWidgetEvents);
    }

    @Override
    public void onVisible() {
        // get() returns null once the listener has been collected, and in that case the event is
        // dropped.
        HotelNearbyWidgetEvents listener = listenerRef.get();
        if (listener != null) {
            listener.onVisible();
        }
    }
}
