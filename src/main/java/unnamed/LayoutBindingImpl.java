/*
 * Data binding for a layout with a city name text and a deals RecyclerView. It binds no variables,
 * so its dirty flags only record whether a rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.ui.view.OyoTextView;

public class LayoutBindingImpl extends Sp1DealCityBinding  {

    /**
     * Starts at -1, so hasPendingBindings is true before the constructor's invalidateAll sets it
     * to 1.
     */
    public long mDirtyFlags = -1;

    public LayoutBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        // mapBindings collects 2 views: index 0 is the city name text and index 1 the deals list,
        // matching the casts in the next constructor.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }

    public LayoutBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0] ,0 ,(RecyclerView) bindings[1]
        ,(OyoTextView) bindings[0]
        );

        this.dealsList.setTag(null);
        this.cityNameText.setTag(null);

        setRootTag(roots);
            invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding step, since no values are bound to the
            // views.
            mDirtyFlags = 0;
        }
    }

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
}
