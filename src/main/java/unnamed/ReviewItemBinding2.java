/*
 * Abstract data-binding base for a review item layout. The constructor takes child views that have
 * already been resolved and stores them as final fields. Subclasses implement bindReview for the
 * ReviewData kept in mReview.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.hotel_v2.model.rating_review.ReviewData;
import com.lormevan.consumer.hotel_v2.view.custom.RatingView;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class ReviewItemBinding2 extends ViewDataBinding {
    public final ImageView avatarImage;
    public final LinearLayout container;
    public final IconTextView iconText;
    /**
     * The only mutable field and not set by the constructor, so it starts null until a subclass
     * assigns it.
     */
    public ReviewData mReview;
    public final OyoTextView nameText;
    public final OyoTextView dateText;
    public final RatingView ratingView;
    public final RatingBar ratingBar;
    public final View rootView;
    public final RecyclerView reviewsList;
    public final OyoTextView subtitleText;
    public final OyoTextView titleText;

    public abstract void bindReview(ReviewData reviewData);

    /**
     * root and localFieldCount go to ViewDataBinding, where localFieldCount is the number of
     * observable fields the base tracks. rootView is a separate child view stored here. The
     * remaining views are assigned by position, so a subclass must pass them in this exact order.
     */
    public ReviewItemBinding2(Object bindingComponent, View root, int localFieldCount, View rootView, RecyclerView recyclerView, OyoTextView titleText, OyoTextView subtitleText, RatingView ratingView, LinearLayout container, ImageView avatarImage, OyoTextView nameText, OyoTextView dateText, RatingBar ratingBar, IconTextView iconText) {
        super(bindingComponent, root, localFieldCount);
        this.rootView = rootView;
        this.reviewsList = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.ratingView = ratingView;
        this.container = container;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.dateText = dateText;
        this.ratingBar = ratingBar;
        this.iconText = iconText;
    }
}
