/*
 * Data-binding implementation for a rating layout that only looks up its views. It has no
 * variables to bind, so executeBindings just clears the dirty flag. The first constructor maps the
 * view tree into a six-slot array using sViewsWithIds, and the second passes slots 1 to 5 to the
 * base class and keeps slot 0 as the root LinearLayout. mDirtyFlags is guarded by the object's
 * monitor: invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and
 * executeBindings resets it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.view.custom.RatingView;
import com.lormevan.consumer.ui.view.OyoTextView;

public class RatingViewBindingImpl extends HotelRatingBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slots 1 to 5 are taken here, and slot 0
     * holds the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rating_view_large, 1);
        sViewsWithIds.put(R.id.rating_tag_tv, 2);
        sViewsWithIds.put(R.id.rating_count_tv, 3);
        sViewsWithIds.put(R.id.verified_stays_tv, 4);
        sViewsWithIds.put(R.id.progress_bar_ll, 5);
    }
    public final LinearLayout rootLayout;

    public RatingViewBindingImpl(DataBindingComponent boundComponent, View root) {
        // 6 is the slot count: the root plus the five ids above.
        this(boundComponent, root, ViewDataBinding.mapBindings(boundComponent, root, 6
                , sIncludes, sViewsWithIds));
    }
    public RatingViewBindingImpl(DataBindingComponent boundComponent, View root, Object[] bindings) {
        super(boundComponent, root, 0
                , (LinearLayout) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (RatingView) bindings[1]
                , (OyoTextView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No observable fields are bound, so a field change never calls for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int bindingComponentLayoutId) {
        return false;
    }


    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
