package unnamed;

import com.lormevan.consumer.hotel_v2.model.rating_review.ReviewImageItem;

/**
 * What the rating and review widget view reports: write a review, a link, see all, an image.
 */
public interface RatingReviewWidgetEvents {
    void onWriteReview();

    void onLinkClicked(String link);

    void onSeeAllClicked();

    void onImageClicked(ReviewImageItem imageItem);
}
