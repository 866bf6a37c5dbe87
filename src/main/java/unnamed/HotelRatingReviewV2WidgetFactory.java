package unnamed;

import android.content.Context;

import com.lormevan.consumer.hotel_v2.model.HotelRatingReviewV2Config;
import com.lormevan.consumer.hotel_v2.widgets.view.HotelRatingReviewV2WidgetView;

/**
 * Hotel page widget for the "rating_reviews_v2" type (221), shown in a HotelRatingReviewV2WidgetView.
 */
public final class HotelRatingReviewV2WidgetFactory extends BaseWidget<HotelRatingReviewV2WidgetView, HotelRatingReviewV2Config> {
    public HotelRatingReviewV2WidgetFactory(Context context) {
        super(context);
    }

    @Override
    public HotelRatingReviewV2WidgetView createView(Context context) {
        return new HotelRatingReviewV2WidgetView(context, null, 0);
    }

    @Override
    public String getWidgetType() {
        return "rating_reviews_v2";
    }
}
