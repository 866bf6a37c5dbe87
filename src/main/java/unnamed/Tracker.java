package unnamed;

import android.os.SystemClock;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps performance traces by name: attributes set on a trace, and the time each stage was
 * reached, counted from the trace's first event. Each record is also written to the log.
 */
public final class Tracker {
    private static final String TAG = "Tracker";
    private static final Tracker INSTANCE = new Tracker();

    private final Map<String, Long> traceStarts = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> traceAttributes = new ConcurrentHashMap<>();

    private Tracker() {
    }

    public static Tracker getInstance() {
        return INSTANCE;
    }

    private long elapsedSinceStart(String trace) {
        long now = SystemClock.elapsedRealtime();
        Long start = traceStarts.putIfAbsent(trace, now);
        return start == null ? 0 : now - start;
    }

    /** Starts the trace anew: its stages are then counted from now. */
    public void trackEvent(String trace) {
        traceStarts.put(trace, SystemClock.elapsedRealtime());
        traceAttributes.remove(trace);
        Log.d(TAG, trace + " started");
    }

    public void trackEvent(String trace, String key, String value) {
        elapsedSinceStart(trace);
        Map<String, String> attributes = traceAttributes.get(trace);
        if (attributes == null) {
            attributes = new ConcurrentHashMap<>();
            Map<String, String> existing = traceAttributes.putIfAbsent(trace, attributes);
            if (existing != null) {
                attributes = existing;
            }
        }
        if (key != null && value != null) {
            attributes.put(key, value);
        }
        Log.d(TAG, trace + " " + key + "=" + value);
    }

    public void trackStage(String trace, String stage) {
        Log.d(TAG, trace + " " + stage + " at " + elapsedSinceStart(trace) + " ms");
    }

}
