package unnamed;

/**
 * The hotel images widget's plugin: what the story strip reports while it plays (the index reached,
 * video position and play statistics, CTA taps).
 */
public interface StoryPlugin {
    void onWidgetBound(int currentIndex);

    void onPlaybackTime(long position);

    void updateMaxViewedIndex(int maxReachedIndex);

    void onCtaClick(String mediaUrl);

    void onVideoStatsCollected(long totalPlayTime, int playCount, int pauseCount, int completedCount);
}
