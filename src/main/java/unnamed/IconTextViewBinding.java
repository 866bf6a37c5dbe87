/*
 * Data binding for a layout whose root is an IconTextView; it has no bound expressions, so
 * executeBindings only clears the dirty flag and onFieldChange never asks for a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.IconTextView;

public class IconTextViewBinding extends IconTextViewBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Nonzero means a rebind is pending; invalidateAll sets it to 1, executeBindings clears it,
     * and every access holds this object's lock.
     */
    public long mDirtyFlags;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public IconTextViewBinding(DataBindingComponent dataBindingComponent, View[] viewArr) {
        this(dataBindingComponent, viewArr, ViewDataBinding.mapBindings(dataBindingComponent, viewArr, 1, sIncludes, sViewsWithIds));
    }

    public IconTextViewBinding(DataBindingComponent dataBindingComponent, View[] viewArr, Object[] objArr) {
        super(dataBindingComponent, viewArr[0], 0, (IconTextView) objArr[0]);
        // Starts at -1 so the binding counts as dirty before invalidateAll sets it to 1 and
        // requests a rebind.
        this.mDirtyFlags = -1L;
        this.iconTextView.setTag(null);
        setRootTag(viewArr);
        invalidateAll();
    }
}
