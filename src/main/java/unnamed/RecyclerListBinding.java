/*
 * Data binding for a layout with several root views, a title text view and a recycler view, and no
 * bound variables. Views are gathered across all roots into a two-slot array without an id table:
 * slot 0 is the title and slot 1 the recycler view. roots[0] is handed to the base as its root,
 * and binding execution only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.ui.view.OyoTextView;

public class RecyclerListBinding extends AbstractRecyclerListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1L;
    public RecyclerListBinding(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public RecyclerListBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (RecyclerView) bindings[1]
            , (OyoTextView) bindings[0]
            );
        // Clears both views' binding tags before setRootTag records this binding on every root.
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

}
