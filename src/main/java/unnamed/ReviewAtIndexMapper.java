/*
 * Function object that maps an absolute adapter position to a review in a batch whose first review
 * sits at position offset.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import com.lormevan.consumer.hotel_v2.model.rating_review.ReviewData;

import java.util.List;

public final class ReviewAtIndexMapper extends Lambda implements Function1 {
    public final List<ReviewData> reviews;
    public final int offset;

    public ReviewAtIndexMapper(List<? extends ReviewData> reviews, int offset) {
        super(1);
        this.reviews = (List<ReviewData>) reviews;
        this.offset = offset;
    }

    /**
     * Subtracts offset first, so with offset 10, position 12 returns reviews.get(2); positions
     * below offset throw.
     */
    public final ReviewData reviewAt(int index) {
        return this.reviews.get(index - this.offset);
    }

    @Override
    public Object invoke(Object p) {
        return reviewAt(((Number) p).intValue());
    }
}
