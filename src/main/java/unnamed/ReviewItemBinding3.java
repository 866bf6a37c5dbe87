/*
 * Binds a ReviewData to the four text views of a review list item. The constructor maps the
 * layout's views into a 12-slot array and then schedules a full bind. Slots 0 to 4 hold the root
 * and the four text views, and slots 5 to 11 hold the views listed in sViewsWithIds. bindReview
 * and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits under the object lock and, when either bit is set, copies the review's fields into
 * the text views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.rating_review.ReviewData;
import com.lormevan.consumer.hotel_v2.view.custom.RatingView;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoTextView;

public class ReviewItemBinding3 extends ReviewItemBinding2 {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array mapBindings fills; this class sets nothing on
        // these views itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.review_source_iv, 5);
        sViewsWithIds.put(R.id.divider_view, 6);
        sViewsWithIds.put(R.id.rating_view, 7);
        sViewsWithIds.put(R.id.image_recycler_view, 8);
        sViewsWithIds.put(R.id.ratings_container, 9);
        sViewsWithIds.put(R.id.user_rating_bar, 10);
        sViewsWithIds.put(R.id.verified_stays_logo, 11);
    }
    public final ConstraintLayout reviewContainer;
    // Bit 0: review changed, bit 1: full invalidation
    public long mDirtyFlags = -1;

    public ReviewItemBinding3(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 12, sIncludes, sViewsWithIds));
    }
    public ReviewItemBinding3(DataBindingComponent component, View view, Object[] objs) {
        super(component, view, 0, (View)objs[6], (RecyclerView)objs[8], (OyoTextView)objs[2], (OyoTextView)objs[1], (RatingView)objs[7], (LinearLayout)objs[9], (ImageView)objs[5], (OyoTextView)objs[3], (OyoTextView)objs[4], (RatingBar)objs[10], (IconTextView)objs[11]);
        this.reviewContainer = (ConstraintLayout)objs[0];
        this.reviewContainer.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.nameText.setTag(null);
        this.dateText.setTag(null);
        this.setRootTag(view);
        // Sets the full-invalidation bit so the first executeBindings runs even before a review is
        // bound, leaving the text views with null text.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, counts as pending.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared together under the lock, so a concurrent bindReview
            // either lands in this pass or leaves its bit for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String reviewText = null;
        String userName = null;
        String reviewedOnText = null;
        // mReview is read once outside the lock; with no review every string stays null and the
        // text views are cleared.
        ReviewData data = this.mReview;
        String date = null;
        if (((3 & dirtyFlags) != 0)) {
            if (data != null) {
                reviewText = data.getReviewText();
                date = data.getDate();
                userName = data.getUserName();
                reviewedOnText = data.getReviewedOnText();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // Title shows the date, subtitle the review text, the name view the reviewed-on text
            // and the date view the user name.
            TextViewBindingAdapter.setText(this.titleText, date);
            TextViewBindingAdapter.setText(this.subtitleText, reviewText);
            TextViewBindingAdapter.setText(this.nameText, reviewedOnText);
            TextViewBindingAdapter.setText(this.dateText, userName);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void bindReview(final ReviewData review) {
        // The review is stored before bit 0 is set and the rebind requested, so the next
        // executeBindings reads the new review.
        this.mReview = review;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }
}
