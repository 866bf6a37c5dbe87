/*
 * Binds a layout with one or more root views to a single IconTextView, passed up as errorText, and
 * observes no variables. Its dirty flag starts at -1, the constructor's invalidateAll sets it to 1
 * and schedules a rebind, and executeBindings only clears it, so hasPendingBindings reports true
 * until the first bind pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.IconTextView;

public class IconTextBinding3 extends ManualCheckinLocationErrorBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public long dirtyFlags = -1L;

    public IconTextBinding3(DataBindingComponent bindingComponent, View[] roots) {
        // With sViewsWithIds null, the one requested slot is filled from the view's binding tag
        // rather than from an id.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public IconTextBinding3(DataBindingComponent bindingComponent, View[] root,
        Object[] bindings) {
        super(bindingComponent, root[0], 0, (IconTextView) bindings[0]);
        this.errorText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
