package unnamed;

public interface EventTracker {
    void trackEvent(String category, String action, long value, String label, String scheme);
}
