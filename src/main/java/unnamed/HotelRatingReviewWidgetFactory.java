/*
 * Plugs the rating-and-reviews widget into BaseWidget. createView builds a fresh
 * HotelRatingReviewWidgetView with no attribute set and default style 0. getWidgetType reports the
 * fixed type string rating_reviews.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.hotel_v2.model.HotelRatingReviewConfig;
import com.lormevan.consumer.hotel_v2.widgets.view.HotelRatingReviewWidgetView;

import org.jetbrains.annotations.NotNull;

public final class HotelRatingReviewWidgetFactory extends BaseWidget<HotelRatingReviewWidgetView, HotelRatingReviewConfig> {
    public HotelRatingReviewWidgetFactory(Context context) {
        super(context);
    }

    @Override
    @NotNull
    public HotelRatingReviewWidgetView createView(@NotNull Context context) {
        return new HotelRatingReviewWidgetView(context, null, 0);
    }

    @Override
    @NotNull
    public String getWidgetType() {
        return "rating_reviews";
    }
}
