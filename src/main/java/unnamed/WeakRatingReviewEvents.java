/*
 * Forwards rating and review widget events to another RatingReviewWidgetEvents. The constructor
 * stores the target in listenerRef and also reads it back into listener. Each callback forwards
 * through listener and skips the call when that field is null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.hotel_v2.model.rating_review.ReviewImageItem;

import java.lang.ref.WeakReference;

public final class WeakRatingReviewEvents extends BaseEventWidget implements RatingReviewWidgetEvents {
    public WeakReference<RatingReviewWidgetEvents> listenerRef;
    /**
     * Holds the target directly; the callbacks use this field and never read listenerRef again.
     */
    public RatingReviewWidgetEvents listener;

    public WeakRatingReviewEvents(RatingReviewWidgetEvents ratingReviewWidgetEvents) {
        Intrinsics.checkNotNullParameter(ratingReviewWidgetEvents, "ratingReviewWidgetEvents");
        this.listenerRef = new WeakReference<>(ratingReviewWidgetEvents);
        this.listener = listenerRef.get();
    }

    @Override
    public void onWriteReview() {
        RatingReviewWidgetEvents ratingReviewWidgetEvents = listener;
        if (ratingReviewWidgetEvents != null) {
            ratingReviewWidgetEvents.onWriteReview();
        }
    }

    @Override
    public void onLinkClicked(String link) {
        RatingReviewWidgetEvents ratingReviewWidgetEvents = listener;
        if (ratingReviewWidgetEvents != null) {
            ratingReviewWidgetEvents.onLinkClicked(link);
        }
    }

    @Override
    public void onSeeAllClicked() {
        RatingReviewWidgetEvents ratingReviewWidgetEvents = listener;
        if (ratingReviewWidgetEvents != null) {
            ratingReviewWidgetEvents.onSeeAllClicked();
        }
    }

    @Override
    public void onImageClicked(ReviewImageItem imageItem) {
        // The image item must be non-null even when no listener is set.
        Intrinsics.checkNotNullParameter(imageItem, "imageItem");
        RatingReviewWidgetEvents ratingReviewWidgetEvents = listener;
        if (ratingReviewWidgetEvents != null) {
            ratingReviewWidgetEvents.onImageClicked(imageItem);
        }
    }
}
