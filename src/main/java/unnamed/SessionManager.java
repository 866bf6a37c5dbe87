/*
 * Singleton that maps BookingFlowCallbacks events onto LatencyTracker objects keyed by name in a
 * concurrent map. onErrorShown or onTrackEvent starts a tracker, and onSelectionChanged and
 * onShare add timings and tags to it. onPageChanged stops a timer and reports the tracker once
 * every timer has stopped, while onScreenOpened drops the tracker without reporting it. Reports go
 * to the listener stored by onItemClicked, so that call must come before the first tracker
 * completes.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps a latency tracker per key. Once all timers of a tracker have stopped,
 * the tracker is removed and handed to the listener.
 */
public class SessionManager implements BookingFlowCallbacks {

    public static volatile SessionManager instance;
    public MetricsListener listener;

    public Map<String, LatencyTracker> entries = new ConcurrentHashMap<>();

    /**
     * Double-checked locking. Because instance is volatile, other threads always see a fully built
     * object.
     */
    public static SessionManager getInstance(){
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void onSelectionChanged(String key, String timerName, int timerStart, int timerStop) {
        LatencyTracker timer = find(key);
        if (timer != null) {
            timer.recordLatency(timerName, timerStart, timerStop);
        }
    }

    @Override
    public void onItemClicked(MetricsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onShare(String key, String tagName, String tagValue) {
        LatencyTracker timer = find(key);
        if (timer != null && tagName != null && tagValue != null) {
           timer.putTag(tagName, tagValue);
        }
    }

    @Override
    public void onErrorShown(String key) {
        if (key == null) return;
        // Replaces any tracker already stored under the key, which restarts its clock.
        LatencyTracker timer = new LatencyTracker();
        timer.startTime = System.currentTimeMillis();
        timer.name = key;
        entries.put(key, timer);
    }

    @Override
    public void onPageChanged(String key, String timerName) {
        LatencyTracker timer = find(key);
        if (timer != null) {
            timer.stopTimer(timerName);
            flush(timer);
        }
    }

    @Override
    public void onTrackEvent(String errorScreen) {
        // Starts a tracker only when none exists, so repeated calls keep the first start time.
        if (find(errorScreen) == null)
            onErrorShown(errorScreen);
    }

    @Override
    public void onScreenOpened(String openedActivityName) {
        // Removes the tracker without reporting it.
        remove(openedActivityName);
    }

    public final LatencyTracker find(String id) {
        if (id != null) {
            return entries.get(id);
        }
        return null;
    }

    public final void flush(LatencyTracker timer) {
        // Reports only after the last timer stops. For example, with timers A and B, stopping A
        // leaves the entry in place, and stopping B stamps the end time, removes the entry and
        // sends it.
        if (timer.allTimersStopped()) {
            timer.endTime = System.currentTimeMillis();
            remove(timer.name);
            this.listener.trackEvent(timer);
        }
    }

    public final void remove(String id) {
        if (id == null) return;
        entries.remove(id);
    }
}
