/*
 * View-data binding for a checkout bottom sheet layout. The two-argument constructor has
 * mapBindings walk the inflated root into an eight-slot array. The three-argument constructor
 * hands slots 1 to 7 to the base binding and keeps slot 0 as the root. The layout binds no
 * variables, so the dirty flag is the only state: invalidateAll raises it, and executeBindings
 * only clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.widgets.view.CheckoutExpHeaderWidgetView;
import com.lormevan.consumer.hotel_v2.widgets.view.CheckoutExpStickyBookingWidgetView;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;

public class CheckoutBottomSheetBinding extends BaseBottomSheetBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so ids
     * start at 1 and the count passed to mapBindings (8) must exceed the highest slot.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.background_view, 1);
        sViewsWithIds.put(R.id.bottom_sheet_layout, 2);
        sViewsWithIds.put(R.id.header_hdbs, 3);
        sViewsWithIds.put(R.id.divider_one, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.divider_two, 6);
        sViewsWithIds.put(R.id.footer_hdbs, 7);
    }
    public final CoordinatorLayout rootLayout;

    public CheckoutBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public CheckoutBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must follow the base constructor's parameter order, not slot order: the header in
        // slot 3 is passed after the footer in slot 7.
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (OyoConstraintLayout) bindings[2]
                , (View) bindings[4]
                , (View) bindings[6]
                , (CheckoutExpStickyBookingWidgetView) bindings[7]
                , (CheckoutExpHeaderWidgetView) bindings[3]
                , (RecyclerView) bindings[5]
        );
        // Slot 0 holds the root CoordinatorLayout; its tag is cleared before setRootTag ties the
        // root view to this binding.
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means pending; requestRebind then schedules executeBindings,
                // which is what returns the flag to zero.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction (the field starts at -1 and invalidateAll sets it to 1) until
        // executeBindings runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing to push into views here, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never asks for a rebind.
        return false;
    }

    // dirty flag
    public long mDirtyFlags = -1L;
}
