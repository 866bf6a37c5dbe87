package unnamed;

import android.content.Context;

import com.lormevan.consumer.hotel_v2.model.HotelImageReviewReportConfig;
import com.lormevan.consumer.hotel_v2.widgets.view.HorizontalReviewImageWidgetView;

/**
 * Hotel page widget for the "horizontal_review_image_list" type (299), shown in a HorizontalReviewImageWidgetView.
 */
public final class HorizontalReviewImageWidgetFactory extends BaseWidget<HorizontalReviewImageWidgetView, HotelImageReviewReportConfig> {
    public HorizontalReviewImageWidgetFactory(Context context) {
        super(context);
    }

    @Override
    public HorizontalReviewImageWidgetView createView(Context context) {
        return new HorizontalReviewImageWidgetView(context, null);
    }

    @Override
    public String getWidgetType() {
        return "horizontal_review_image_list";
    }
}
