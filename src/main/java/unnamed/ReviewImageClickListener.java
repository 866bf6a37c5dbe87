package unnamed;

import com.lormevan.consumer.hotel_v2.model.ReportData;
import com.lormevan.consumer.hotel_v2.model.rating_review.ReviewData;

/**
 * Told when an image of a review row is tapped: the review, the index of the image and the
 * report data the row was bound with.
 */
public interface ReviewImageClickListener {
    void onImageClick(ReviewData reviewData, int position, ReportData reportData);
}
