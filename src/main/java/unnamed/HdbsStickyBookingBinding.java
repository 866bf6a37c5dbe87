/*
 * Data binding class for a sticky booking layout with one root container and one title view found
 * by id. It declares no binding variables, so executeBindings has nothing to set and only clears
 * the dirty flag. invalidateAll marks it dirty and requests a rebind, and hasPendingBindings
 * reports true until executeBindings runs.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;

public class HdbsStickyBookingBinding extends HotelDetailBottomsheetStickyBookingWidgetBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_hdbs_sticky_booking_title, 1);
    }

    /**
     * Starts at -1, all bits set; invalidateAll sets it to 1 and executeBindings to 0, and any
     * nonzero value means a rebind is pending.
     */
    public long mDirtyFlags = -1L;

    public HdbsStickyBookingBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 sizes the bindings array: slot 0 for the root container and slot 1 for the title
        // view mapped by id above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public HdbsStickyBookingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.lormevan.consumer.ui.view.OyoLinearLayout) bindings[0]
                , (com.lormevan.consumer.ui.view.OyoTextView) bindings[1]
        );
        // Clears the tag mapBindings used to find the container, so the view's tag is free again.
        this.container.setTag(null);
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
