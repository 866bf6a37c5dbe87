package unnamed;

import com.lormevan.consumer.hotel_v2.model.GridAllReviewImagesConfig;
import com.lormevan.consumer.hotel_v2.model.ImageReviewReportData;
import com.lormevan.consumer.hotel_v2.model.rating_review.ReviewData;

import java.util.ArrayList;
import java.util.List;

/**
 * The reviews behind a grid of review images, in their order; null reviews are left out.
 */
public final class ReviewMapper {

    public List<ReviewData> map(GridAllReviewImagesConfig config) {
        List<ReviewData> out = new ArrayList<>();
        ImageReviewReportData data = config.getData();
        if (data != null && data.getReviews() != null) {
            for (ReviewData review : data.getReviews()) {
                if (review != null) {
                    out.add(review);
                }
            }
        }
        return out;
    }
}
