package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.rating_review.RatingsData;

/**
 * Data binding for the ratings_heading_lay layout: the views it binds by id and its ratingsData
 * variable, which setRatingsData keeps; a rebind shows the ratings' subtitle in the heading text.
 */
public class RatingsHeadingLayBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final TextView headingContainer;
    public final com.lormevan.consumer.hotel_v2.view.custom.RatingView ratingBadge;
    public final com.lormevan.consumer.ui.view.OyoTextView headingText;
    public RatingsData mRatingsData;

    static {
        sViewsWithIds.put(R.id.heading_container, 1);
        sViewsWithIds.put(R.id.rating_badge, 2);
        sViewsWithIds.put(R.id.heading_text, 3);
    }

    public RatingsHeadingLayBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public RatingsHeadingLayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.headingContainer = (TextView) bindings[1];
        this.ratingBadge = (com.lormevan.consumer.hotel_v2.view.custom.RatingView) bindings[2];
        this.headingText = (com.lormevan.consumer.ui.view.OyoTextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void setRatingsData(RatingsData ratingsData) {
        this.mRatingsData = ratingsData;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 3L) != 0) {
            headingText.setText(mRatingsData != null ? mRatingsData.getSubtitle() : null);
        }
    }
}
