/*
 * Forwards primary and secondary actions to a listener held only through a WeakReference, so this
 * proxy does not keep it reachable. Once the listener is collected, each call finds null and does
 * nothing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

public final class WeakListenerProxy2 extends BaseEventWidget implements WidgetActionListener {
	public final WeakReference<WidgetActionListener> listenerRef;

	@Override
	public void onPrimaryAction() {
		WidgetActionListener listener = listenerRef.get();
		if (listener != null) {
			listener.onPrimaryAction();
		}
	}

	@Override
	public void onSecondaryAction() {
		WidgetActionListener listener = listenerRef.get();
		if (listener != null) {
			listener.onSecondaryAction();
		}
	}

	public WeakListenerProxy2(WidgetActionListener listener) {
		Intrinsics.checkNotNullParameter(listener, "listener");
		listenerRef = new WeakReference<>(listener);
	}
}
