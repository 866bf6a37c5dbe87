/*
 * Passes refresh calls on to a target held only through a WeakReference, so it does not keep that
 * target alive. After the target is collected, refresh does nothing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

public final class WeakWidgetEvents2 extends BaseEventWidget implements Refreshable6 {

    public final WeakReference<Refreshable6> widgetEventsRef;

    public WeakWidgetEvents2(Refreshable6 widgetEvents) {
        Intrinsics.checkNotNullParameter(widgetEvents, "widgetEvents");
        this.widgetEventsRef = new WeakReference<>(widgetEvents);
    }

    @Override
    public void refresh() {
        Refreshable6 refreshable6 = this.widgetEventsRef.get();
        if (refreshable6 != null) {
            refreshable6.refresh();
        }
    }
}
