package unnamed;

import android.app.Application;

/**
 * Keeps the application from attachBaseContext on, in every process, before onCreate runs.
 */
public final class ContextHelper {
    public static Application application;

    public static void attach(Application app) {
        application = app;
    }
}
