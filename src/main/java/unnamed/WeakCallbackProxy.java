/*
 * Forwards every ViewCallbacks event to a wrapped listener held only through a WeakReference, so
 * the proxy does not keep that listener reachable. Once the listener has been collected, each
 * event is dropped without error. Each method follows the same read, check and forward pattern.
 */
package unnamed;

import java.lang.ref.WeakReference;

public class WeakCallbackProxy extends BaseEventWidget implements ViewCallbacks {

    /**
     * The only link to the real listener. It is cleared when that listener becomes otherwise
     * unreachable.
     */
    public final WeakReference<ViewCallbacks> listenerRef;

    public WeakCallbackProxy(ViewCallbacks viewCallBack) {
        this.listenerRef = new WeakReference<>(viewCallBack);
    }

    @Override
    public void onPositionChanged(int index) {
        // Reading the reference once into a local means the null check and the call use the same
        // object, even if the referent is cleared in between.
        ViewCallbacks viewCallbacks = this.listenerRef.get();
        if (viewCallbacks != null) {
            viewCallbacks.onPositionChanged(index);
        }
    }

    @Override
    public void onRangeChanged(int positionStart, int itemCount) {
        ViewCallbacks viewCallbacks = this.listenerRef.get();
        if (viewCallbacks != null) {
            viewCallbacks.onRangeChanged(positionStart, itemCount);
        }
    }

    @Override
    public void onRefresh() {
        ViewCallbacks viewCallbacks = this.listenerRef.get();
        if (viewCallbacks != null) {
            viewCallbacks.onRefresh();
        }
    }

    @Override
    public void onEmpty() {
        ViewCallbacks viewCallbacks = this.listenerRef.get();
        if (viewCallbacks != null) {
            viewCallbacks.onEmpty();
        }
    }

    @Override
    public void onSelected(int position) {
        ViewCallbacks viewCallbacks = this.listenerRef.get();
        if (viewCallbacks != null) {
            viewCallbacks.onSelected(position);
        }
    }

    @Override
    public void onMessage(int messageType, String message, int itemCount) {
        ViewCallbacks viewCallbacks = this.listenerRef.get();
        if (viewCallbacks != null) {
            viewCallbacks.onMessage(messageType, message, itemCount);
        }
    }

    @Override
    public void onError() {
        ViewCallbacks viewCallbacks = this.listenerRef.get();
        if (viewCallbacks != null) {
            viewCallbacks.onError();
        }
    }

    @Override
    public void onProgress(int currentPage) {
        ViewCallbacks viewCallbacks = this.listenerRef.get();
        if (viewCallbacks != null) {
            viewCallbacks.onProgress(currentPage);
        }
    }

    @Override
    public void onComplete() {
        ViewCallbacks viewCallbacks = this.listenerRef.get();
        if (viewCallbacks != null) {
            viewCallbacks.onComplete();
        }
    }
}
