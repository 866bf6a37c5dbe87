/*
 * Data binding class for a sort option row that only wires up views: the constructor maps the
 * root, icon, text and divider into the superclass fields, and since no variables or observables
 * are bound, a rebind just clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.IconView;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

public class SortOptionItemBinding extends SearchResultsSortOptionsItemFooterBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to binding slots 1 to 3; slot 0 is the root, hence the array size of 4 passed
     * to mapBindings.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.sort_option_item_icon, 1);
        viewsWithIds.put(R.id.sort_option_item_text, 2);
        viewsWithIds.put(R.id.divider, 3);
    }

    /**
     * Starts with every bit set until invalidateAll narrows it to 0x1; any non-zero value means a
     * rebind is pending, and every read and write is synchronized on this.
     */
    public long dirtyFlags = -1;
    
    public SortOptionItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    public SortOptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[3] // divider
            , (OyoConstraintLayout) bindings[0]
            , (IconView) bindings[1]
            , (OyoTextView) bindings[2]);
        // Clears the root layout's tag, then stores this binding on the root view.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
