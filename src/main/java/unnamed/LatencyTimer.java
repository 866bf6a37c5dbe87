package unnamed;

/**
 * One named timer of a LatencyTracker: its id, the latency last recorded on it, and whether it has
 * been stopped. A timer that recorded nothing puts no latency.
 */
public class LatencyTimer {
    private final int id;
    private Integer latency;
    private boolean stopped;

    public LatencyTimer(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void record(int value) {
        latency = value;
    }

    public boolean hasLatency() {
        return latency != null;
    }

    public int getLatency() {
        return latency != null ? latency : 0;
    }

    public void stop() {
        stopped = true;
    }

    public boolean isStopped() {
        return stopped;
    }
}
