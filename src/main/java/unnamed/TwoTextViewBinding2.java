/*
 * Data binding over a layout with several root views and two text views, which are passed to
 * TwoTextBinding2 from a two-slot array built without an ID map. No variables are bound:
 * executeBindings only clears the dirty flag, and onFieldChange never asks for a rebind.
 * Construction clears the tags on both text views, tags every root view, then marks the binding
 * dirty and requests a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoTextView;

public class TwoTextViewBinding2 extends TwoTextBinding2 {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS_WITH_IDS = null;

    public long dirtyFlags = -1L;

    public TwoTextViewBinding2(DataBindingComponent bindingComponent, View[] root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }
    
    public TwoTextViewBinding2(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // The first root view serves as the binding root, and slot 1 is passed before slot 0.
        super(bindingComponent, root[0], 0
            , (OyoTextView) bindings[1]
            , (OyoTextView) bindings[0]
            );
        
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        // Every root view gets the binding tag, not only the first one.
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag bit, and hasPendingBindings reports true until executeBindings
            // resets it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
