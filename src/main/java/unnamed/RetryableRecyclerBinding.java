/*
 * Data binding for a layout whose views have the ids recycler_view, retry_button and close_right,
 * with no bound variables. The binding state is one dirty-flag word guarded by the instance lock:
 * invalidateAll marks it and requests a rebind, and executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public class RetryableRecyclerBinding extends RecyclerViewLayoutBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; slot 0 is the root, so mapBindings is asked
     * for 4 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    
    public final ConstraintLayout rootLayout;
    /**
     * Any nonzero value means bindings are pending; the constructor's call to invalidateAll sets
     * it to 1.
     */
    public long mDirtyFlags = -1L;
    
    static  {
        sViewsWithIds = new SparseIntArray();
        RetryableRecyclerBinding.sViewsWithIds.put(R.id.recycler_view, 1);
        RetryableRecyclerBinding.sViewsWithIds.put(R.id.retry_button, 2);
        RetryableRecyclerBinding.sViewsWithIds.put(R.id.close_right, 3);
    }
    
    public RetryableRecyclerBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, RetryableRecyclerBinding.sIncludes, RetryableRecyclerBinding.sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No variables are bound, so executing only clears the pending state.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public RetryableRecyclerBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots follow sViewsWithIds: 3 is the icon view, 1 the recycler view and 2 the text view.
        super(bindingComponent, root, 0, (SimpleIconView)bindings[3], (RecyclerView)bindings[1], (OyoTextView)bindings[2]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

}
