package unnamed;

import android.app.Application;
import android.util.Log;

/**
 * Reports exceptions that the app catches and carries on from. The crash service behind it is not
 * part of this build, so reports go to the device log; as with that service, nothing is reported
 * until init has run, and builds that never call init report nothing.
 */
public final class CrashReporter {
    public static final CrashReporter INSTANCE = new CrashReporter();
    public static final String TAG = "CrashReporter";

    public volatile boolean initialized;

    private CrashReporter() {
    }

    public static void init(Application app) {
        INSTANCE.initialized = true;
    }

    public void logException(Throwable throwable) {
        if (initialized && throwable != null) {
            Log.e(TAG, "Non-fatal exception", throwable);
        }
    }
}
