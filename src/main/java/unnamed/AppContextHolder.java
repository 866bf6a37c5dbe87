package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application once AppController.onCreate has passed its process check, for code
 * that has no context of its own.
 */
public final class AppContextHolder {
    public static final AppContextHolder INSTANCE = new AppContextHolder();
    /** The name the callers use for INSTANCE. */
    public static final AppContextHolder instance = INSTANCE;

    public Application application;

    public void setContext(Application application) {
        this.application = application;
    }

    public Context getContext() {
        return application;
    }

    /**
     * Null until setContext has been called.
     */
    public Application getApplication() {
        return application;
    }
}
