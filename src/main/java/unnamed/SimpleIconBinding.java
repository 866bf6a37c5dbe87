/*
 * Data binding for a layout whose root is a SimpleIconView, with no bound variables. One dirty bit
 * tracks pending work: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it. Every read and write of mDirtyFlags happens under the instance
 * lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.SimpleIconView;

public class SimpleIconBinding extends BaseSimpleIconBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with all bits set (-1), so hasPendingBindings is already true before the
     * constructor's invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public SimpleIconBinding(DataBindingComponent bindingComponent, View root) {
        // Maps one view; bindings[0] is the root SimpleIconView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public SimpleIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (SimpleIconView) bindings[0]
        );
        // Clears the view's tag before setRootTag attaches this binding to root.
        this.simpleIconView.setTag(null);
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never triggers a rebind.
        return false;
    }


}
