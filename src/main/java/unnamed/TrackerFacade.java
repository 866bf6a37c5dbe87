package unnamed;

import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Times named traces and their stages (for example "search_page_1_load" and its "stage_api") and
 * logs each duration when it is stopped. Stopping a trace or stage that was never started does
 * nothing.
 */
public final class TrackerFacade {
    private static final String TAG = "TrackerFacade";
    private static final TrackerFacade INSTANCE = new TrackerFacade();

    private final Map<String, Long> startTimes = new HashMap<>();

    public static TrackerFacade getInstance() {
        return INSTANCE;
    }

    public synchronized void startTrace(String trace) {
        startTimes.put(trace, SystemClock.elapsedRealtime());
    }

    public synchronized void stopTrace(String trace) {
        report(trace);
    }

    /** Starts a stage of a trace; the index and count tell which of the trace's stages it is. */
    public synchronized void startStage(String trace, String stage, int index, int count) {
        startTimes.put(trace + "/" + stage, SystemClock.elapsedRealtime());
        Log.d(TAG, trace + " stage " + index + "/" + count + ": " + stage);
    }

    public synchronized void stopStage(String trace, String stage) {
        report(trace + "/" + stage);
    }

    private void report(String key) {
        Long start = startTimes.remove(key);
        if (start != null) {
            Log.d(TAG, key + " took " + (SystemClock.elapsedRealtime() - start) + " ms");
        }
    }
}
