/*
 * Binding class for a layout whose root is a ConstraintLayout. The static table maps six child
 * view ids to slots 1–6 of the array that mapBindings fills, with slot 0 being the root. The
 * constructor hands those views to the parent binding. Field changes never trigger a rebind, and
 * executeBindings only clears the dirty flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.bookingconfirmation.fragments.nearby.StarRatingView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

public class NearbyPlaceItemBinding2 extends NearbyPlaceItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final ConstraintLayout mRootView;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_bcp_nearby_place_item_title, 1);
        sViewsWithIds.put(R.id.tv_bcp_nearby_place_item_distance, 2);
        sViewsWithIds.put(R.id.tv_bcp_nearby_place_item_separator, 3);
        sViewsWithIds.put(R.id.tv_bcp_nearby_place_item_meta, 4);
        sViewsWithIds.put(R.id.ratingview_bcp_nearby_place_item, 5);
        sViewsWithIds.put(R.id.iv_bcp_nearby_place_item_image, 6);
    }

    public NearbyPlaceItemBinding2(DataBindingComponent bindingComponent, View view) {
        // 7 is the size of the bindings array: the root plus the six mapped ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and reset under this same lock by hasPendingBindings and
        // executeBindings.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change ever marks the binding dirty.
        return false;
    }

    public NearbyPlaceItemBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not by index: image 6, rating 5, then
        // text views 2, 4, 3, 1.
        super(bindingComponent, view, 0, (UrlImageView) bindings[6], (StarRatingView) bindings[5], (OyoTextView) bindings[2], (OyoTextView) bindings[4], (OyoTextView) bindings[3], (OyoTextView) bindings[1]);
        // -1 sets every dirty bit until invalidateAll narrows it to 1 and requests a rebind.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mRootView = constraintLayout;
        // Clears the root's tag before setRootTag attaches this binding to the view.
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing to bind, so a pending rebind just resets the flags to 0, making
            // hasPendingBindings false.
            this.mDirtyFlags = 0L;
        }
    }
}
