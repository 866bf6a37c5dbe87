package unnamed;

import android.app.Application;

/**
 * Sets up networking when the app starts: the shared request queue is created and started, so the
 * first screens' requests do not wait for it.
 */
public class NetworkInitializer {

    public void initialize(Application application) {
        AppContextHolder.INSTANCE.setContext(application);
        RequestQueue.getInstance();
    }
}
