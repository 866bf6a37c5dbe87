/*
 * ListenerDelegate that holds its ViewCallbacks weakly and forwards each event while the target is
 * still reachable; once the target is collected, events are dropped. Several events go to
 * differently named callbacks: onLoadStarted to onEmpty, onItemSelected to onSelected,
 * onResultReceived to onMessage, and onDismissed to onError.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakRefListener extends ListenerDelegate {

    /**
     * Weak, so this delegate does not keep the listener alive; each method reads it again and
     * skips a cleared reference.
     */
    public final WeakReference<ViewCallbacks> listenerRef;

    @Override
    public void onPositionChanged(int oldPosition) {
        // Read into a local once, so a collection between the null check and the call cannot turn
        // it null.
        ViewCallbacks listener = (ViewCallbacks) listenerRef.get();
        if (listener != null) {
            listener.onPositionChanged(oldPosition);
        }
    }

    @Override
    public void onRangeChanged(int pos, int range) {
        ViewCallbacks listener = (ViewCallbacks) listenerRef.get();
        if (listener != null) {
            listener.onRangeChanged(pos, range);
        }
    }

    @Override
    public void onRefresh() {
        ViewCallbacks listener = (ViewCallbacks) listenerRef.get();
        if (listener != null) {
            listener.onRefresh();
        }
    }

    @Override
    public void onLoadStarted() {
        ViewCallbacks listener = (ViewCallbacks) listenerRef.get();
        if (listener != null) {
            listener.onEmpty();
        }
    }

    @Override
    public void onItemSelected(int newPosition) {
        ViewCallbacks listener = (ViewCallbacks) listenerRef.get();
        if (listener != null) {
            listener.onSelected(newPosition);
        }
    }

    @Override
    public void onResultReceived(int code, String msg, int progress) {
        ViewCallbacks listener = (ViewCallbacks) listenerRef.get();
        if (listener != null) {
            listener.onMessage(code, msg, progress);
        }
    }

    @Override
    public void onDismissed() {
        ViewCallbacks listener = (ViewCallbacks) listenerRef.get();
        if (listener != null) {
            listener.onError();
        }
    }

    @Override
    public void onProgressChanged(int progress) {
        if (listenerRef != null) {
            ViewCallbacks listener = (ViewCallbacks) listenerRef.get();
            if (listener != null) {
                listener.onProgress(progress);
            }
        }
    }

    @Override
    public void onComplete() {
        ViewCallbacks listener = (ViewCallbacks) listenerRef.get();
        if (listener != null) {
            listener.onComplete();
        }
    }

    public WeakRefListener(ViewCallbacks listener) {
        super(listener);
        this.listenerRef = new WeakReference<>(listener);
    }
}
