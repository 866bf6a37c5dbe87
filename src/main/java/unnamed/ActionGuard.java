package unnamed;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Lets an action through once per interval for each key, so repeated taps don't repeat it.
 */
public class ActionGuard {

    public static final long DEFAULT_INTERVAL_MS = 1000;

    private final long intervalMs;
    private final Map<String, Long> lastAllowed = new HashMap<>();

    public ActionGuard() {
        this(DEFAULT_INTERVAL_MS);
    }

    public ActionGuard(long intervalMs) {
        this.intervalMs = intervalMs;
    }

    /** True when no action under this key was let through within the interval. */
    public boolean allow(String key) {
        long now = SystemClock.elapsedRealtime();
        Long last = lastAllowed.get(key);
        if (last != null && now - last < intervalMs) {
            return false;
        }
        lastAllowed.put(key, now);
        return true;
    }
}
