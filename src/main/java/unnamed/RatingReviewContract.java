package unnamed;

import com.lormevan.consumer.hotel_v2.model.ReportData;
import com.lormevan.consumer.hotel_v2.model.rating_review.ReviewData;

/**
 * What the rating and review detail screen asks of its presenter; loaded pages and errors come
 * back through the interactor's listener.
 */
public interface RatingReviewContract extends RatingReviewDetailInteractor.RatingReviewDetailListener {
    void start();

    void onSortClicked();

    void onSortSelected(String sortOption);

    void onLoadMore();

    void onReviewClicked(ReviewData reviewData, int pos, ReportData reportData);

    void onReviewFilterChanged(String source);
}
