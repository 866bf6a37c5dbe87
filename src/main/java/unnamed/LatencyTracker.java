package unnamed;

import com.lormevan.lib.util.json.model.OyoJSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Tool for putting up latency record and other json metrics
 */
public class LatencyTracker {

    /**
     * Wraps all the timers
     */
    public ConcurrentHashMap<String, LatencyTimer> timers = new ConcurrentHashMap<>();


    public ConcurrentHashMap<String, String> tags = new ConcurrentHashMap<>();

    public long startTime;
    public long endTime;
    public String name;

    public void putTag(String key, String value) {
        tags.put(key, value);
    }

    /**
     * Put up all the latencies in the given json.
     *
     * @param json
     */
    public void putLatencies(OyoJSONObject json) {
        for (String s : timers.keySet()) {
            // The map holds no null values, so the entry read here is the timer itself.
            LatencyTimer timer = timers.get(s);
            if (timer.hasLatency()) {
                // The key is "latency" plus the timer id, not the map key; a timer with id 3
                // writes "latency3".
                json.put("latency" + timer.getId(), timer.getLatency());
            }
        }
    }

    /**
     * WARNING: This returns an instance of the same tracker
     * Records a value on the named timer, creating the timer if needed
     *
     * @param key   name of the timer
     * @param value current latency value
     * @param id    Id of a newly created timer
     * @return tracker
     */
    public LatencyTracker recordLatency(String key, int value, int id) {
        // The id is used only when the timer is first created; later calls keep the existing id.
        LatencyTimer timer = findTimer(key);
        if (timer == null) {
            timer = new LatencyTimer(id);
            LatencyTimer existing = timers.putIfAbsent(key, timer);
            if (existing != null) {
                timer = existing;
            }
        }
        timer.record(value);
        return this;
    }

    /**
     * Stopping a missing or null key does nothing, and the tracker is returned so calls can chain.
     */
    public LatencyTracker stopTimer(String key) {
        LatencyTimer timer = findTimer(key);
        if (timer != null) {
            timer.stop();
        }
        return this;
    }

    public OyoJSONObject buildTagsJson() {
        // Returns null rather than an empty object when no tags are set.
        if (tags.size() == 0) {
            return null;
        }

        OyoJSONObject json = new OyoJSONObject();
        for (String s : tags.keySet()) {
            json.put(s, tags.get(s));
        }
        return json;
    }

    public final LatencyTimer findTimer(String name) {
        // A null name returns null instead of passing null into the map, which would throw.
        return name != null ? timers.get(name) : null;
    }


    /**
     * Check if all timers are executed
     *
     * @return true , no timer is active
     */
    public boolean allTimersStopped() {
        for (Map.Entry<String, LatencyTimer> entry : timers.entrySet()) {
            // An empty map counts as all stopped.
            if (entry.getValue() != null && entry.getValue().isStopped() == false) {
                return false;
            }
        }
        return true;
    }


}
