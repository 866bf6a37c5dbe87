/*
 * Binds a two-text layout that has no single root, so it takes an array of top-level views instead
 * of one root view. Both text views are picked up by their position in that array, and the first
 * view serves as the parent's root. A single dirty bit tracks pending work, and executeBindings
 * clears it without setting any values.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoTextView;

public class DualTextBinding extends TwoTextBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * There is no id map because both views are taken as top-level views, not looked up by id.
     */
    public static final SparseIntArray VIEW_ID_MAP = null;

    public long mDirtyFlags = -1L;

    public DualTextBinding(DataBindingComponent component, View[] root) {
        this(
            component,
            root,
            ViewDataBinding.mapBindings(component, root, 2, INCLUDES, VIEW_ID_MAP)
        );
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
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings(){
        synchronized (this) {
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
    public DualTextBinding(
            DataBindingComponent component,
            View[] root,
            Object[] bindings) {
        // root[0] becomes the parent's root, and bindings[0] and bindings[1] become the primary
        // and secondary text views.
        super(component, root[0], 0
            , (OyoTextView) bindings[0]
            , (OyoTextView) bindings[1]
            );
        // The tags are cleared before setRootTag(root) tags the top-level views with this binding.
        primaryText.setTag(null);
        secondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
