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

/**
 * Data binding for a review item. The constructor receives views in a fixed order that differs
 * from the field order. For example, the third View argument becomes rootView, not the first.
 * Reordering the parameters would silently swap views.
 */
public abstract class ReviewItemBinding2 extends ViewDataBinding {
    public final ImageView avatarImage;
    public final LinearLayout container;
    public final IconTextView iconText;
    /**
     * The data variable; only subclasses set it, through bindReview.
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

    public ReviewItemBinding2(Object obj, View view, int i, View view2, RecyclerView recyclerView, OyoTextView textView, OyoTextView textView2, RatingView ratingView, LinearLayout linearLayout, ImageView imageView, OyoTextView textView3, OyoTextView textView4, RatingBar ratingBar, IconTextView iconTextView) {
        super(obj, view, i);
        this.rootView = view2;
        this.reviewsList = recyclerView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.ratingView = ratingView;
        this.container = linearLayout;
        this.avatarImage = imageView;
        this.nameText = textView3;
        this.dateText = textView4;
        this.ratingBar = ratingBar;
        this.iconText = iconTextView;
    }
}
