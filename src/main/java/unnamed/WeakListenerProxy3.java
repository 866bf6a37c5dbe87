/*
 * Forwards the coupon applied and removed callbacks to a listener held only through a weak
 * reference, so this proxy does not keep the listener alive. Once the listener has been collected,
 * each callback finds null and does nothing.
 */
package unnamed;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class WeakListenerProxy3 extends BaseEventWidget implements CouponActionCallbacks {
    public final WeakReference<CouponActionCallbacks> listenerRef;

    public WeakListenerProxy3(CouponActionCallbacks listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void onCouponApplied() {
        // Read into a local once, so the null check and the call use the same object.
        CouponActionCallbacks listener = this.listenerRef.get();
        if (listener != null) {
            listener.onCouponApplied();
        }
    }

    @Override
    public void onCouponRemoved() {
        CouponActionCallbacks listener = this.listenerRef.get();
        if (listener != null) {
            listener.onCouponRemoved();
        }
    }
}
