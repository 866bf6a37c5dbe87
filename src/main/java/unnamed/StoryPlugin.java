package unnamed;

import com.lormevan.consumer.hotel_v2.model.HotelImagesConfig;

/**
 * Plugin of the hotel images widget (type 163), the one its story view casts to: it tracks the
 * widget's first showing, the furthest story reached, CTA clicks and the video play stats on the
 * hotel details analytics.
 */
public final class StoryPlugin extends BaseEventWidget implements HotelWizardReceiver {
    public final HotelImagesConfig config;
    public final HotelDetailsAnalytics analytics = new HotelDetailsAnalytics();
    public boolean viewTracked;
    public int maxViewedIndex = -1;
    public long playbackTime;

    public StoryPlugin(HotelImagesConfig config) {
        this.config = config;
    }

    @Override
    public void onEnvironmentInfoChanged(HotelWizardContract provider) {
        analytics.onEnvironmentInfoChanged(provider);
    }

    public void onWidgetBound(int currentIndex) {
        if (!viewTracked && config != null) {
            viewTracked = true;
            analytics.trackWidgetView(config.getId(), String.valueOf(currentIndex), config.getType());
        }
    }

    /** The position of the playing video, in milliseconds, reported with its play stats. */
    public void onPlaybackTime(long position) {
        playbackTime = position;
    }

    /** A story reached for the first time is tracked as scrolled to. */
    public void updateMaxViewedIndex(int index) {
        if (index > maxViewedIndex) {
            maxViewedIndex = index;
            analytics.sendImageScrolled(index);
        }
    }

    public void onCtaClick(String mediaUrl) {
        if (config != null) {
            analytics.trackWidgetClick(config.getId(), mediaUrl, config.getType());
        }
    }

    public void onVideoStatsCollected(long totalPlayTime, int playCount, int pauseCount, int completedCount) {
        analytics.getGaTracker().sendEvent("Hotel Details Page", "Video Stats", totalPlayTime + " ms, "
                + playCount + " plays, " + pauseCount + " pauses, " + completedCount + " completed, at "
                + playbackTime + " ms");
    }
}
