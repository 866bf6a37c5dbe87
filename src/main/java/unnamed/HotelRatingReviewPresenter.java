package unnamed;

import com.google.gson.JsonArray;
import com.lormevan.consumer.hotel_v2.model.HotelRatingReviewConfig;
import com.lormevan.consumer.hotel_v2.model.HotelRatingReviewDataConfig;
import com.lormevan.consumer.hotel_v2.model.RatingBreakupData;
import com.lormevan.consumer.hotel_v2.model.RatingBreakupV2Data;
import com.lormevan.consumer.hotel_v2.model.rating_review.ReviewImageItem;

/**
 * Plugin of the hotel page's rating and review widget: its view's events (shown, link, see all,
 * image) are tracked on the hotel details analytics. The shown event goes out once, after the
 * widget has become visible.
 */
public final class HotelRatingReviewPresenter extends BaseEventWidget
        implements CopyWidgetProvider<HotelRatingReviewConfig>, LifecycleAwareWidget, ConfigHost {
    public final HotelRatingReviewConfig config;
    public final HotelDetailsAnalytics analytics = new HotelDetailsAnalytics();
    public boolean isVisible;
    public boolean ratingsSent;

    public final RatingReviewWidgetEvents pluginListener = new RatingReviewWidgetEvents() {
        @Override
        public void onWriteReview() {
            if (ratingsSent || !isVisible || config == null) {
                return;
            }
            ratingsSent = true;
            analytics.sendCustomEvent(config.getId(), config.getTitle(), config.getType(), 49, buildRatingsBreakupText());
        }

        @Override
        public void onLinkClicked(String link) {
            if (config != null) {
                analytics.sendCustomEventWithParams(config.getId(), config.getTitle(), config.getType(), 190, link);
            }
        }

        @Override
        public void onSeeAllClicked() {
            analytics.sendReviewImageShown();
        }

        @Override
        public void onImageClicked(ReviewImageItem imageItem) {
            analytics.sendReviewImageClicked("Hotel Details Page", imageItem);
        }
    };

    public HotelRatingReviewPresenter(HotelRatingReviewConfig config) {
        this.config = config;
    }

    @Override
    public int getInitialValue() {
        return 38;
    }

    // LifecycleAwareWidget and ConfigHost both give these hooks; the presenter holds nothing to
    // release.
    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }

    /** Only the first time the widget is shown counts. */
    @Override
    public void onVisibilityChanged(boolean isFirstTime, WidgetConfigCallback callback) {
        if (isFirstTime) {
            isVisible = true;
            pluginListener.onWriteReview();
        }
    }

    /** The copy's plugin hands the view's events to this presenter's listener. */
    @Override
    public HotelRatingReviewConfig copy(HotelRatingReviewConfig config) {
        HotelRatingReviewConfig copy = ConfigCopier.deepCopy(config, HotelRatingReviewConfig.class);
        copy.setPlugin(new WeakRatingReviewEvents(pluginListener));
        return copy;
    }

    /** The breakup percentages in list order, from the rating data, else from its v2 form. */
    public final String buildRatingsBreakupText() {
        JsonArray percentages = new JsonArray();
        HotelRatingReviewDataConfig data = config == null ? null : config.getData();
        if (data == null) {
            return percentages.toString();
        }
        if (data.getRatingsData() != null && data.getRatingsData().getRatingBreakup() != null) {
            for (RatingBreakupData item : data.getRatingsData().getRatingBreakup()) {
                percentages.add(item == null ? null : item.getPercentage());
            }
        } else if (data.getRatingsV2Data() != null && data.getRatingsV2Data().getRatingBreakup() != null) {
            for (RatingBreakupV2Data item : data.getRatingsV2Data().getRatingBreakup()) {
                percentages.add(item == null ? null : item.getPercentage());
            }
        }
        return percentages.toString();
    }
}
