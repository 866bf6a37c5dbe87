/*
 * Forwards timeouts to a listener that is held only weakly, so registering this wrapper does not
 * keep that listener alive. Once the listener has been garbage collected, onTimeout does nothing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

public final class WeakSubscriptionListener extends BaseEventWidget implements TimeoutListener {
    public final WeakReference<TimeoutListener> listenerRef;

    public WeakSubscriptionListener(TimeoutListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listenerRef = new WeakReference<TimeoutListener>(listener);
    }

    @Override
    public void onTimeout() {
        TimeoutListener it = this.listenerRef.get();
        if (it != null) {
            it.onTimeout();
        }
    }
}
