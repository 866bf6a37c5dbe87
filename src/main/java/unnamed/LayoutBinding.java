package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of a layout inflated without the app's mapper: its views are found by id, and its bound
 * variables, if any, are applied by bindVariables on the next rebind after a setter marks it dirty.
 */
public abstract class LayoutBinding extends ViewDataBinding {

    private long mDirtyFlags = -1L;

    protected LayoutBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

    /** Sets the bound variables on the views; a layout without variables has nothing to do. */
    protected void bindVariables() {
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        bindVariables();
    }
}
