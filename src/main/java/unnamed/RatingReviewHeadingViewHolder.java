package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.hotel_v2.model.rating_review.RatingsData;
import com.lormevan.consumer.hotel_v2.view.custom.rating_review_detail.RatingReviewHeadingView;

/**
 * Holder of the reviews list's heading: the rating summary.
 */
public final class RatingReviewHeadingViewHolder extends RecyclerView.ViewHolder {
    public final RatingReviewHeadingView view;

    public RatingReviewHeadingViewHolder(RatingReviewHeadingView view) {
        super(view);
        this.view = view;
    }

    public final void bindRatings(RatingsData ratingsData) {
        view.setData(ratingsData);
    }
}
