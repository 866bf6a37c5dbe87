/*
 * Data-binding implementation for a layout whose one bound view is a RoomCategoryConfigViewV2,
 * with no values pushed into it. A single dirty-flag word tracks pending work: invalidateAll sets
 * it and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it
 * is nonzero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.RoomCategoryConfigViewV2;

public class RoomCategoryConfigBindingImpl extends RoomCategoryConfigBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts at -1 with all bits set, so a binding is pending even before the constructor's
     * invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public RoomCategoryConfigBindingImpl(
        @NonNull final DataBindingComponent bindingComponent,
        @NonNull final View root) {
        // mapBindings collects 1 view from root, and the other constructor casts index 0 to
        // RoomCategoryConfigViewV2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public RoomCategoryConfigBindingImpl(
        final DataBindingComponent bindingComponent,
        final View root,
        final Object[] bindings) {
        super(bindingComponent, root, 0, (RoomCategoryConfigViewV2) bindings[0]);
        this.roomCategoryConfigView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
