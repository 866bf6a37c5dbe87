/*
 * Keeps only a weak reference to the wrapped ViewCallbacks, so this wrapper never keeps it alive;
 * each of the nine callbacks reads the reference once and passes its arguments through unchanged.
 */
package unnamed;

import java.lang.ref.WeakReference;

// Forwards every callback to the target while it is still referenced
public class WeakPlaybackListener extends BaseEventWidget implements ViewCallbacks {
    /**
     * Something else must hold the listener strongly; once nothing does, it may be collected and
     * later calls are dropped without error.
     */
    public final WeakReference<ViewCallbacks> target;

    public WeakPlaybackListener(ViewCallbacks listener) {
        target = new WeakReference<>(listener);
    }

    @Override
    public void onPositionChanged(int pos) {
        // Reading get once into a local keeps a strong reference from the null check through the
        // call.
        ViewCallbacks callbacks = target.get();
        if (callbacks != null) callbacks.onPositionChanged(pos);
    }

    @Override
    public void onRangeChanged(int index, int pos) {
        ViewCallbacks callbacks = target.get();
        if (callbacks != null) callbacks.onRangeChanged(index, pos);
    }

    @Override
    public void onRefresh() {
        ViewCallbacks callbacks = target.get();
        if (callbacks != null) callbacks.onRefresh();
    }

    @Override
    public void onEmpty() {
        ViewCallbacks callbacks = target.get();
        if (callbacks != null) callbacks.onEmpty();
    }

    @Override
    public void onSelected(int index) {
        ViewCallbacks callbacks = target.get();
        if (callbacks != null) callbacks.onSelected(index);
    }

    @Override
    public void onMessage(int status, String message, int index) {
        ViewCallbacks callbacks = target.get();
        // All three arguments go through in their original order.
        if (callbacks != null) callbacks.onMessage(status, message, index);
    }

    @Override
    public void onError() {
        ViewCallbacks callbacks = target.get();
        if (callbacks != null) callbacks.onError();
    }

    @Override
    public void onProgress(int percent) {
        ViewCallbacks callbacks = target.get();
        if (callbacks != null) callbacks.onProgress(percent);
    }

    @Override
    public void onComplete() {
        ViewCallbacks callbacks = target.get();
        // After collection this, like every callback, returns without effect.
        if (callbacks != null) callbacks.onComplete();
    }
}
