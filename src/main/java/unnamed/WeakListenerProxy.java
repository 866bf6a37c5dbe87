package unnamed;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Forwards result callbacks through a weak reference, so the proxy does not keep the listener
 * alive.
 */
public class WeakListenerProxy extends BaseEventWidget implements ResultsListener {

    public final WeakReference<ResultsListener> listenerRef;

    public WeakListenerProxy(ResultsListener listener) {
        listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void onItemsChanged(int requestId, List<Integer> productIds, int startPosition) {
        // Each callback reads the reference once and drops the call if the listener was collected.
        ResultsListener listener = listenerRef.get();
        if (listener != null) {
            listener.onItemsChanged(requestId, productIds, startPosition);
        }
    }

    @Override
    public void onCleared() {
        ResultsListener listener = listenerRef.get();
        if (listener != null) {
            listener.onCleared();
        }
    }

    @Override
    public void onItemsMoved(int requestId, List<Integer> productIds, int startPosition) {
        ResultsListener listener = listenerRef.get();
        if (listener != null) {
            listener.onItemsMoved(requestId, productIds, startPosition);
        }
    }

    @Override
    public void onItemsLoaded(int requestId, String edition, int resultType, int position, List<Integer> products) {
        ResultsListener listener = listenerRef.get();
        if (listener != null) {
            listener.onItemsLoaded(requestId, edition, resultType, position, products);
        }
    }

    /**
     * May return null once the listener has been collected.
     */
    public ResultsListener getListener() {
        return listenerRef.get();
    }

    @Override
    public void onItemsRemoved(List<Integer> productIds) {
        ResultsListener listener = listenerRef.get();
        if (listener != null) {
            listener.onItemsRemoved(productIds);
        }
    }

    @Override
    public int getTimeoutMillis() {
        return 1002;
    }
}
