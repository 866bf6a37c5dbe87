package unnamed;

import com.lormevan.consumer.hotel_v2.model.HotelImageReviewReportConfig;

/**
 * Plugin of the review image list widget (type 299); it holds the widget's config, null when the
 * config given for the type is of another class.
 */
public final class HotelImageReviewReportWidget extends BaseEventWidget {
    public final HotelImageReviewReportConfig config;

    public HotelImageReviewReportWidget(HotelImageReviewReportConfig config) {
        this.config = config;
    }
}
