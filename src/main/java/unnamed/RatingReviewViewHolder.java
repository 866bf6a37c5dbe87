package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.hotel_v2.model.ReportData;
import com.lormevan.consumer.hotel_v2.model.rating_review.ReviewData;
import com.lormevan.consumer.hotel_v2.view.custom.rating_review_detail.RatingReviewRowView;

/**
 * @Description: RecyclerViewHolder.
 */
public final class RatingReviewViewHolder extends RecyclerView.ViewHolder {

    public final RatingReviewRowView rowView;


    /**
     * @constructor: Method will create the object of the class.
     */
    public RatingReviewViewHolder(RatingReviewRowView view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        this.rowView = view;
    }

    /**
     * @function: Binds the review and its report data to the row view.
     */
    public final void bindReview(ReviewData data, ReportData reportData) {
        Intrinsics.checkNotNullParameter(data, "data");
        // The report data may be null; only the review data is checked.
        this.rowView.bindReview(data, reportData);
    }

}
