package unnamed;

import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands an activity's results on to every listener registered for them, such as a share or login
 * flow started from a screen that does not own the result.
 */
public class ActivityResultManager {

    public interface Listener {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    public static final class Holder {
        public static final ActivityResultManager INSTANCE = new ActivityResultManager();

        public static ActivityResultManager get() {
            return INSTANCE;
        }
    }

    public final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public void register(Listener listener) {
        listeners.add(listener);
    }

    public void unregister(Listener listener) {
        listeners.remove(listener);
    }

    public void dispatch(int requestCode, int resultCode, Intent data) {
        for (Listener listener : listeners) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }
}
