package unnamed;

/**
 * A widget whose impressions are tracked: it is told when it comes into view and when it leaves.
 */
public interface AnalyticsTrackable {
    void onVisibilityChanged(boolean visible, WidgetConfigCallback callback);
}
