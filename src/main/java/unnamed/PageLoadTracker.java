package unnamed;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Times how long pages take to load. A trace (one page load) runs from its start, or its first
 * stage, until it is stopped; each stage in it records its duration. A stopped trace is logged with
 * its stage durations and attributes; a cancelled one is dropped.
 */
public final class PageLoadTracker {

    private static final String TAG = "PageLoadTracker";

    private static final PageLoadTracker INSTANCE = new PageLoadTracker();

    private final Map<String, Trace> traces = new HashMap<>();

    private PageLoadTracker() {
    }

    public static PageLoadTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void startTrace(String traceName) {
        traces.put(traceName, new Trace(SystemClock.elapsedRealtime()));
    }

    public synchronized void startStage(String traceName, String stage) {
        traceOf(traceName).stageStarts.put(stage, SystemClock.elapsedRealtime());
    }

    /** Records the stage's time since it (or else the trace) started. */
    public synchronized void endStage(String traceName, String stage) {
        Trace trace = traces.get(traceName);
        if (trace == null) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        Long start = trace.stageStarts.remove(stage);
        trace.stageDurations.put(stage, now - (start == null ? trace.startTime : start));
    }

    /** Ends the stage; the trace is stopped when this is the last of its stages. */
    public synchronized void endStage(String traceName, String stage, int stageNumber, int stageCount) {
        endStage(traceName, stage);
        if (stageNumber >= stageCount) {
            stopStage(traceName);
        }
    }

    public synchronized void recordStage(String traceName, String stage, int stageNumber, int stageCount) {
        endStage(traceName, stage, stageNumber, stageCount);
    }

    public synchronized void setAttribute(String traceName, String key, String value) {
        Trace trace = traces.get(traceName);
        if (trace != null) {
            trace.attributes.put(key, value);
        }
    }

    /** Finishes the trace and logs it. */
    public synchronized void stopStage(String traceName) {
        Trace trace = traces.remove(traceName);
        if (trace == null) {
            return;
        }
        long total = SystemClock.elapsedRealtime() - trace.startTime;
        DebugLogger2.logWithTag(TAG, traceName + " took " + total + " ms, stages " + trace.stageDurations
                + ", attributes " + trace.attributes);
    }

    public synchronized void cancelStage(String traceName) {
        traces.remove(traceName);
    }

    public synchronized void clearTimer(String traceName) {
        traces.remove(traceName);
    }

    private Trace traceOf(String traceName) {
        Trace trace = traces.get(traceName);
        if (trace == null) {
            trace = new Trace(SystemClock.elapsedRealtime());
            traces.put(traceName, trace);
        }
        return trace;
    }

    private static final class Trace {
        final long startTime;
        final Map<String, Long> stageStarts = new HashMap<>();
        final Map<String, Long> stageDurations = new LinkedHashMap<>();
        final Map<String, String> attributes = new LinkedHashMap<>();

        Trace(long startTime) {
            this.startTime = startTime;
        }
    }
}
