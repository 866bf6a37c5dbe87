/*
 * Forwards each of the six information-widget events to a wrapped InformationWidgetEvents,
 * skipping the call when that target is null. The target is taken once in the constructor and
 * stored both as a WeakReference and in the listener field. Every forwarding method reads only the
 * listener field, so changing or clearing that field redirects or silences all six events.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.hotel_v2.model.Urgency;
import com.lormevan.consumer.hotel_v2.model.common.CTA;

import java.lang.ref.WeakReference;

public final class WeakInformationWidgetEvents extends BaseEventWidget implements InformationWidgetEvents {
    public InformationWidgetEvents listener;
    public WeakReference<InformationWidgetEvents> listenerRef;

    public WeakInformationWidgetEvents(InformationWidgetEvents informationWidgetEvents) {
        // A null target is rejected with an exception at construction rather than when an event
        // fires.
        Intrinsics.checkNotNullParameter(informationWidgetEvents, "informationWidgetEvents");
        this.listenerRef = new WeakReference<>(informationWidgetEvents);
        this.listener = this.listenerRef.get();
    }

    @Override // unnamed.InformationWidgetEvents
    public void onCtaClick(CTA cta) {
        // Read into a local so the null check and the call use the same value.
        InformationWidgetEvents events = this.listener;
        if (events != null) {
            events.onCtaClick(cta);
        }
    }

    @Override // unnamed.InformationWidgetEvents
    public void onSecondaryCtaClick(CTA cta) {
        InformationWidgetEvents events = this.listener;
        if (events != null) {
            events.onSecondaryCtaClick(cta);
        }
    }

    @Override // unnamed.InformationWidgetEvents
    public void onWidgetClick() {
        InformationWidgetEvents events = this.listener;
        if (events != null) {
            events.onWidgetClick();
        }
    }

    @Override // unnamed.InformationWidgetEvents
    public void onUrgencyShown(Urgency urgency) {
        InformationWidgetEvents events = this.listener;
        if (events != null) {
            events.onUrgencyShown(urgency);
        }
    }

    @Override // unnamed.InformationWidgetEvents
    public void onWidgetViewed() {
        InformationWidgetEvents events = this.listener;
        if (events != null) {
            events.onWidgetViewed();
        }
    }

    @Override // unnamed.InformationWidgetEvents
    public void onTextClick(String text) {
        InformationWidgetEvents events = this.listener;
        if (events != null) {
            events.onTextClick(text);
        }
    }
}
