package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for the toolbar_with_done_button layout: the views it binds by id; it has no
 * variables, so a rebind only clears the dirty flags.
 */
public class ToolbarWithDoneButtonBinding extends TextIconBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    public ToolbarWithDoneButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /** The layout is a merge: its three views are the roots, as ToolbarWithDoneButton inflates them into itself. */
    public ToolbarWithDoneButtonBinding(DataBindingComponent bindingComponent, View[] root) {
        this(bindingComponent, root[0], mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
        setRootTag(root);
    }

    public ToolbarWithDoneButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.lormevan.consumer.ui.view.OyoTextView) bindings[0],
                (com.lormevan.consumer.ui.view.SimpleIconView) bindings[1],
                (com.lormevan.consumer.ui.view.OyoTextView) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
