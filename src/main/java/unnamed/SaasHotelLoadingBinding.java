/*
 * Generated binding for a hotel loading layout that includes one hotel-card layout and a shimmer
 * view. Its dirty mask uses bit 2 for itself and bit 1 for a change in the included binding.
 * executeBindings clears the mask and runs the included binding's pending work, and pending state
 * counts either its own bits or the included binding's.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;

public class SaasHotelLoadingBinding extends SingleHotelWidgetViewBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the self bit and also invalidates the included binding, so both rebind on
            // the next pass.
            this.dirtyFlags = 2L;
        }
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included card binding, is observed; any other id reports no
        // change.
        if (localFieldId != 0) {
            return false;
        }
        return onViewModelChanged((HotelCardBinding) object, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.includedBinding);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        sIncludes = includedLayouts;
        // Index 0, the root, includes the card layout, which lands in binding slot 2; the shimmer
        // view takes slot 1.
        includedLayouts.setIncludes(0, new String[]{"single_hotel_loaded_widget_view"}, new int[]{2}, new int[]{R.layout.single_hotel_loaded_widget_view});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.saas_hotel_loading_shimmer, 1);
    }

    public SaasHotelLoadingBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 1, (LinearLayout) bindings[0], (View) bindings[1], (HotelCardBinding) bindings[2]);
        // Starts with every bit set, then invalidateAll() narrows that to the self bit so the first pass
        // rebinds.
        this.dirtyFlags = -1L;
        this.layout.setTag(null);
        setContainedBinding(this.includedBinding);
        setRootTag(view);
        invalidateAll();
    }

    public SaasHotelLoadingBinding(DataBindingComponent dataBindingComponent, View view) {
        // Maps three slots, root layout, shimmer view and included card binding, matching the cast
        // order in the other constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    public final boolean onViewModelChanged(HotelCardBinding hotelCardBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 marks the included binding as changed, and returning true tells the framework
            // a rebind is needed.
            this.dirtyFlags |= 1;
        }
        return true;
    }
}
