/*
 * Wraps a ViewCallbacks listener and forwards nine callbacks to it while holding it only through a
 * WeakReference, so the adapter itself does not keep the listener alive. Each callback reads the
 * referent once into a local variable and drops the call silently if the listener has been
 * collected. The listener is also handed to WeakListenerProxy's constructor, and the constructor
 * rejects null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

// Forwards each callback to the listener while it is still reachable.
public final class WeakListenerAdapter extends WeakListenerProxy {
    /**
     * The only link this class holds to the listener. It is set once in the constructor and never
     * reassigned.
     */
    public final WeakReference<ViewCallbacks> listenerRef;

    public WeakListenerAdapter(ViewCallbacks listener) {
        super(listener);
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void onPositionChanged(int newPage) {
        // Reading into a local means the null check and the call use the same object, even if
        // collection happens in between.
        ViewCallbacks viewCallbacks = (ViewCallbacks) this.listenerRef.get();
        if (viewCallbacks == null) {
            return;
        }
        viewCallbacks.onPositionChanged(newPage);
    }

    @Override
    public void onRangeChanged(int start, int range) {
        ViewCallbacks viewCallbacks = (ViewCallbacks) this.listenerRef.get();
        if (viewCallbacks == null) {
            return;
        }
        viewCallbacks.onRangeChanged(start, range);
    }

    @Override
    public void onRefresh() {
        ViewCallbacks viewCallbacks = (ViewCallbacks) this.listenerRef.get();
        if (viewCallbacks == null) {
            return;
        }
        viewCallbacks.onRefresh();
    }

    @Override
    public void onEmpty() {
        ViewCallbacks viewCallbacks = (ViewCallbacks) this.listenerRef.get();
        if (viewCallbacks == null) {
            return;
        }
        viewCallbacks.onEmpty();
    }

    @Override
    public void onSelected(int position) {
        ViewCallbacks viewCallbacks = (ViewCallbacks) this.listenerRef.get();
        if (viewCallbacks == null) {
            return;
        }
        viewCallbacks.onSelected(position);
    }

    @Override
    public void onMessage(int index, String message, int code) {
        ViewCallbacks viewCallbacks = (ViewCallbacks) this.listenerRef.get();
        if (viewCallbacks == null) {
            return;
        }
        // Index, message and code are passed through unchanged.
        viewCallbacks.onMessage(index, message, code);
    }

    @Override
    public void onError() {
        ViewCallbacks viewCallbacks = (ViewCallbacks) this.listenerRef.get();
        if (viewCallbacks == null) {
            return;
        }
        viewCallbacks.onError();
    }

    @Override
    public void onProgress(int progress) {
        // Also returns early if the reference field itself is null, a check the other callbacks
        // skip.
        WeakReference<ViewCallbacks> listenerRef = this.listenerRef;
        if (listenerRef == null) {
            return;
        }
        ViewCallbacks viewCallbacks = (ViewCallbacks) listenerRef.get();
        if (viewCallbacks == null) {
            return;
        }
        viewCallbacks.onProgress(progress);
    }

    @Override
    public void onComplete() {
        ViewCallbacks viewCallbacks = (ViewCallbacks) this.listenerRef.get();
        if (viewCallbacks == null) {
            return;
        }
        viewCallbacks.onComplete();
    }
}
