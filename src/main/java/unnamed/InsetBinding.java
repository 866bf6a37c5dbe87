/*
 * Data binding for a layout whose only view is an InsetFrameLayout root. For that reason
 * mapBindings is asked for a single slot and no id table is needed. No variables are bound, so
 * dirtyFlags only records whether a rebind is pending between invalidateAll and executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.custom.InsetFrameLayout;

public class InsetBinding extends InsetFrameBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because the root is the only mapped view and needs no id lookup.
        sViewsWithIds = null;
    }

    public long dirtyFlags;
    public InsetBinding(DataBindingComponent lifecycleOwnerHolder, View view) {
        this(lifecycleOwnerHolder, view, ViewDataBinding.mapBindings(lifecycleOwnerHolder, view, 1, sIncludes, sViewsWithIds));
    }

    public InsetBinding(DataBindingComponent lifecycleOwnerHolder, View view, Object[] objectArray) {
        super(lifecycleOwnerHolder, view, 0, (InsetFrameLayout) objectArray[0]);
        this.dirtyFlags = -1L;
        // Clears the layout tag used for mapping now that the view has been resolved, then tags
        // the root.
        this.insetLayout.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
