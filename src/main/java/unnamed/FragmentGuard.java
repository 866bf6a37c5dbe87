package unnamed;

import android.os.SystemClock;

/**
 * Drops a repeated request to open the same fragment, such as a double tap, so only one
 * transaction starts for a tag within the guard interval.
 */
public final class FragmentGuard {
    public static final long INTERVAL_MILLIS = 1000;

    private String lastTag;
    private long lastTime;

    /** True when the fragment with this tag may be opened now. */
    public synchronized boolean allow(String tag) {
        long now = SystemClock.elapsedRealtime();
        if (tag != null && tag.equals(lastTag) && now - lastTime < INTERVAL_MILLIS) {
            return false;
        }
        lastTag = tag;
        lastTime = now;
        return true;
    }
}
