/*
 * Forwards ResultsListener callbacks to a listener held only through a WeakReference, so the proxy
 * does not keep that listener alive. Once the listener has been collected, every callback is
 * dropped without error.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.List;

public class WeakListenerProxy extends BaseEventWidget implements ResultsListener {

    public final WeakReference<ResultsListener> listenerRef;

    public WeakListenerProxy(ResultsListener listener) {
        listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void onItemsAdded(int requestId, List<Integer> productIds, int startPosition) {
        // The reference is read once into a local, so the listener cannot be cleared between the
        // null check and the call.
        ResultsListener listener = listenerRef.get();
        if (listener != null) {
            listener.onItemsAdded(requestId, productIds, startPosition);
        }
    }

    @Override
    public void onCancel() {
        ResultsListener listener = listenerRef.get();
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override
    public void onItemsRemoved(int requestId, List<Integer> productIds, int startPosition) {
        ResultsListener listener = listenerRef.get();
        if (listener != null) {
            listener.onItemsRemoved(requestId, productIds, startPosition);
        }
    }

    @Override
    public void onItemsUpdated(int requestId, String edition, int resultType, int position, List<Integer> products) {
        ResultsListener listener = listenerRef.get();
        if (listener != null) {
            listener.onItemsUpdated(requestId, edition, resultType, position, products);
        }
    }

    /**
     * Returns null once the listener has been garbage collected.
     */
    public ResultsListener getListener() {
        return listenerRef.get();
    }

    @Override
    public void onItemsCleared(List<Integer> productIds) {
        ResultsListener listener = listenerRef.get();
        if (listener != null) {
            listener.onItemsCleared(productIds);
        }
    }

    @Override
    public int getTimeoutMillis() {
        // Returns a fixed value no matter which listener is wrapped.
        return 1002;
    }
}
