/*
 * Recycler view holder that keeps its RatingReviewTagView and passes a list of review filters,
 * plus the set of selected ones, straight to that view for binding.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.hotel_v2.model.rating_review.ReviewFilter;
import com.lormevan.consumer.hotel_v2.view.custom.rating_review_detail.RatingReviewTagView;

import java.util.List;
import java.util.Set;

public final class ReviewFilterViewHolder extends RecyclerView.ViewHolder {
    public final RatingReviewTagView view;

    public ReviewFilterViewHolder(RatingReviewTagView view) {
        super(view);
        this.view = view;
    }

    public final void bindFilters(List<ReviewFilter> data, Set<String> selected) {
        view.bindFilters(data, selected);
    }
}
