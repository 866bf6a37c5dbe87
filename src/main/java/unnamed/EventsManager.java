package unnamed;

import android.util.SparseArray;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The event bus of a page: listeners register for an integer event type and get every value
 * posted under that type afterwards, in the order they registered. A listener is an Rx observer,
 * a LiveData observer or an {@link EventCallback}.
 */
public class EventsManager {

    private final SparseArray<List<Object>> listeners = new SparseArray<>();

    public synchronized void register(int type, Object listener) {
        List<Object> list = listeners.get(type);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            listeners.put(type, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public synchronized void unregister(int type, Object listener) {
        List<Object> list = listeners.get(type);
        if (list != null) {
            list.remove(listener);
        }
    }

    public void subscribe(int type, Object listener) {
        register(type, listener);
    }

    public void unsubscribe(int type, Object listener) {
        unregister(type, listener);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void post(int type, Object value) {
        List<Object> list;
        synchronized (this) {
            list = listeners.get(type);
        }
        if (list == null) {
            return;
        }
        for (Object listener : list) {
            if (listener instanceof EventCallback) {
                ((EventCallback) listener).onEvent(value);
            } else if (listener instanceof io.reactivex.Observer) {
                ((io.reactivex.Observer) listener).onNext(value);
            } else if (listener instanceof androidx.lifecycle.Observer) {
                ((androidx.lifecycle.Observer) listener).onChanged(value);
            }
        }
    }

    public void publish(int type, Object value) {
        post(type, value);
    }
}
