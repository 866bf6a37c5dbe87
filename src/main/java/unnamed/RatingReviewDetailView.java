package unnamed;

import com.lormevan.consumer.hotel_v2.model.rating_review.RatingReviewDetailData;

/**
 * Screen of all ratings and reviews of a hotel, as its presenter drives it. The presenter's
 * showLoading, clearReviews and showError hand on to the screen's own handlers.
 */
public interface RatingReviewDetailView {

    void onRetry();

    void onReset();

    void hideLoader();

    void onDataLoaded(RatingReviewDetailData data);

    /** Shows the loader and sets the list up for a first load. */
    default void showLoading() {
        onRetry();
    }

    /** Empties the list before it is loaded again from the first page. */
    default void clearReviews() {
        onReset();
    }

    /** A failed load ends the loading state. */
    default void showError() {
        hideLoader();
    }
}
