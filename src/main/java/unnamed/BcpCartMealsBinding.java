/*
 * Binds the cart meals layout, whose views are the root LinearLayout, a cart header, a divider
 * line and a RecyclerView. The constructor maps the view tree into a four-slot array, hands the
 * typed views to the base class, then marks the binding dirty. No variables are bound, so
 * executeBindings only clears the dirty flag and onFieldChange reports no change.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.bookingconfirmation.fragments.meals.BcpCartHeaderView;

public class BcpCartMealsBinding extends BcpCartMealsBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Each id maps to the slot it fills in the bindings array; slot 0 holds the root
        // LinearLayout.
        sViewsWithIds.put(R.id.bcp_cart_header, 1);
        sViewsWithIds.put(R.id.bcp_cart_header_bottom_line, 2);
        sViewsWithIds.put(R.id.rv_bcp_meals_meals_cart_list, 3);
    }

    public BcpCartMealsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public BcpCartMealsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (BcpCartHeaderView) bindings[1], (View) bindings[2], (LinearLayout) bindings[0], (RecyclerView) bindings[3]);
        // Starts fully dirty; invalidateAll then sets the flag to 1 and requests a rebind, and it
        // only returns to 0 once executeBindings runs.
        this.mDirtyFlags = -1L;
        // The root's tag is cleared once mapping is done, before setRootTag records this binding
        // on the view.
        this.bcpCartMealsRootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
