/*
 * Fills a rating box layout's views into the parent binding: a static table gives seven view ids
 * their slots in the array that mapBindings fills, and the constructor hands those slots to the
 * superclass, with slot 0 as the root. Nothing is bound to data, so one dirty bit only records
 * that a rebind was asked for, and executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;

public class RatingBoxBinding extends LinearLayoutGroupBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot index for each view id. Slot 0 is the root, so the size 8 passed to mapBindings is
     * seven ids plus the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rating_box, 1);
        sViewsWithIds.put(R.id.rating_view_large, 2);
        sViewsWithIds.put(R.id.rating_count_tv, 3);
        sViewsWithIds.put(R.id.rating_tag_tv, 4);
        sViewsWithIds.put(R.id.progress_bar_ll, 5);
        sViewsWithIds.put(R.id.progress_bar_ll1, 6);
        sViewsWithIds.put(R.id.progress_bar_ll2, 7);
    }
    public long mDirtyFlags = -1L;
    public final OyoConstraintLayout rootLayout;

    public RatingBoxBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public RatingBoxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the three progress bar rows first, then the box and the three text
        // views. The casts follow that parameter order, not slot order, so slots 5 to 7 come
        // before slot 1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (com.lormevan.consumer.ui.view.OyoConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag. Any nonzero value means a rebind is pending.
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no views to update. Clearing the flags makes hasPendingBindings return
            // false.
            mDirtyFlags = 0;
        }
    }
}
