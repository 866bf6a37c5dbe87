package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Finds the Application behind a context, for the app's modules that are handed only a context.
 */
public final class ContextUtils {

    private ContextUtils() {
    }

    /**
     * Unwraps context wrappers down to the Application; throws when none stands behind it.
     */
    public static Application getApplication(Context context) {
        if (context instanceof Application) {
            return (Application) context;
        }
        Context unwrapped = context;
        while (unwrapped instanceof ContextWrapper) {
            if (unwrapped instanceof Application) {
                return (Application) unwrapped;
            }
            unwrapped = ((ContextWrapper) unwrapped).getBaseContext();
        }
        Context appContext = context.getApplicationContext();
        if (appContext instanceof Application) {
            return (Application) appContext;
        }
        throw new IllegalStateException("Could not find an Application in the given context: " + context);
    }
}
