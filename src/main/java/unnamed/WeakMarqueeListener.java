/*
 * Forwards marquee events to the listener passed to the constructor. The constructor wraps that
 * listener in a weak reference, reads it back once into marqueeEvents, and onMarqueeEvent calls
 * through that field; the weak reference is not read again here.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

public final class WeakMarqueeListener extends BaseEventWidget implements MarqueeColorWidgetEvents {
	public MarqueeColorWidgetEvents marqueeEvents;
	public WeakReference<MarqueeColorWidgetEvents> marqueeEventsRef;

	@Override
	public void onMarqueeEvent() {
        MarqueeColorWidgetEvents events = marqueeEvents;
        if (events != null) {
            events.onMarqueeEvent();
        }
	}

	public WeakMarqueeListener(MarqueeColorWidgetEvents marqueeColorWidgetEvents) {
		Intrinsics.checkNotNullParameter(marqueeColorWidgetEvents, "marqueeColorWidgetEvents");
		marqueeEventsRef = new WeakReference<>(marqueeColorWidgetEvents);
		marqueeEvents = marqueeEventsRef.get();
	}
}
