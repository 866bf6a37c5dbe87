package unnamed;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Measures how long the stages of a page load take. A trace starts with its first registered
 * stage; a stage is done once it has been completed as many times as registered; when every
 * stage of a trace is done, the trace's stage times and attributes are logged and the trace ends.
 */
public final class LoadTimeTracker {
    public static final String TAG = "LoadTimeTracker";
    private static final LoadTimeTracker INSTANCE = new LoadTimeTracker();

    private final Map<String, Trace> traces = new HashMap<>();

    private LoadTimeTracker() {
    }

    public static LoadTimeTracker getInstance() {
        return INSTANCE;
    }

    /** Adds a stage to the trace that is done after the given number of completions. */
    public synchronized void registerStage(String trace, String stage, int completions, int order) {
        Trace current = traces.get(trace);
        if (current == null) {
            current = new Trace();
            traces.put(trace, current);
        }
        current.pending.put(stage, Math.max(completions, 1));
    }

    public synchronized void completeStage(String trace, String stage) {
        Trace current = traces.get(trace);
        if (current == null || !current.pending.containsKey(stage)) {
            return;
        }
        int left = current.pending.get(stage) - 1;
        if (left > 0) {
            current.pending.put(stage, left);
            return;
        }
        current.pending.remove(stage);
        current.times.put(stage, SystemClock.elapsedRealtime() - current.start);
        if (current.pending.isEmpty()) {
            traces.remove(trace);
            Logger2.logInfo(TAG, trace + " " + current.times + " " + current.attributes);
        }
    }

    public synchronized void addAttribute(String trace, String key, Object value) {
        Trace current = traces.get(trace);
        if (current != null) {
            current.attributes.put(key, String.valueOf(value));
        }
    }

    /** Drops the trace without logging it. */
    public synchronized void discard(String trace) {
        traces.remove(trace);
    }

    private static final class Trace {
        final long start = SystemClock.elapsedRealtime();
        final Map<String, Integer> pending = new LinkedHashMap<>();
        final Map<String, Long> times = new LinkedHashMap<>();
        final Map<String, String> attributes = new LinkedHashMap<>();
    }
}
