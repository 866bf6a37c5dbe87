/*
 * Creates primary and secondary trackers for a context and key, returning null when the context is
 * null.
 */
package unnamed;

import android.content.Context;

public class TrackerFactory {

    public static Tracker createTracker(Context context, String key) {
        if (context == null) {
            return null;
        }
        return TestTrackerImpl.getInstance(context, key);
    }

    /**
     * Returns null, so callers get no default key.
     */
    public static String getDefaultKey() {
        return null;
    }

    public static SecondaryTracker createSecondaryTracker(Context context, String key) {
        if (context == null) {
            return null;
        }
        return TrackerFactory1.getInstance(context, key);
    }

}
