package unnamed;

/**
 * Events of an images/video widget, handed on by WeakVideoEventsForwarder.
 */
public interface ImagesWidgetEvents {
    void onPositionSelected(int position);

    void onIndexChanged(int index);

    void onAnalyticsPage(String analyticsPage);

    void onVideoQualityStats(long chunkDurationMs, long seekTimeMs, String videoQuality, float bufferHealth);

    void onPlaybackPosition(long position);
}
