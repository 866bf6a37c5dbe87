package unnamed;

import java.lang.ref.WeakReference;

/**
 * Holds the listener only weakly, so this delegate does not keep it reachable.
 */
public final class NearbyWidgetDelegate extends BaseEventDelegate implements HotelNearbyWidgetEvents {
    public final WeakReference<HotelNearbyWidgetEvents> listenerRef;

    public NearbyWidgetDelegate(HotelNearbyWidgetEvents hotelNearbyWidgetEvents) {
        mc3.f(hotelNearbyWidgetEvents, "hotelNearbyWidgetEvents");
        this.listenerRef = new WeakReference<>(hotelNearbyWidgetEvents);
    }
}
