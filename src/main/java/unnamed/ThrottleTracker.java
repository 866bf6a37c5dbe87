package unnamed;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/** Lets an action through at most once per interval for each tag, so repeated taps do not repeat it. */
public class ThrottleTracker {
    private static final long DEFAULT_INTERVAL_MS = 1000;

    private final long intervalMs;
    private final Map<String, Long> lastAcquired = new HashMap<>();

    public ThrottleTracker() {
        this(DEFAULT_INTERVAL_MS);
    }

    public ThrottleTracker(long intervalMs) {
        this.intervalMs = intervalMs;
    }

    /** True when the tag's action may run now; the time is then recorded. */
    public synchronized boolean tryAcquire(String tag) {
        long now = SystemClock.elapsedRealtime();
        Long last = lastAcquired.get(tag);
        if (last != null && now - last < intervalMs) {
            return false;
        }
        lastAcquired.put(tag, now);
        return true;
    }
}
