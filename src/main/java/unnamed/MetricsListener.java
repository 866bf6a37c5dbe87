package unnamed;

/**
 * Receives measured latencies.
 */
public interface MetricsListener {

    void trackEvent(LatencyTracker latencyTracker);
}
