package unnamed;

import android.content.Intent;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the activity results a screen receives on to every handler registered for them, so a part
 * that started an activity for a result hears back without its host knowing it.
 */
public final class ActivityResultDispatcher {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private static final ActivityResultDispatcher INSTANCE = new ActivityResultDispatcher();

        public ActivityResultDispatcher getInstance() {
            return INSTANCE;
        }
    }

    private final CopyOnWriteArrayList<ActivityResultHandler> handlers = new CopyOnWriteArrayList<>();

    public void register(ActivityResultHandler handler) {
        handlers.addIfAbsent(handler);
    }

    public void unregister(ActivityResultHandler handler) {
        handlers.remove(handler);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (ActivityResultHandler handler : handlers) {
            handler.onActivityResult(requestCode, resultCode, data);
        }
    }
}
