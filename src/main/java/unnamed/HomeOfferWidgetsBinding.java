/*
 * Data-binding implementation for a layout holding a multiple-offer and a single-offer hotel
 * widget, with no bound variables of its own. dirtyFlags tracks whether a rebind is pending. The
 * constructor calls invalidateAll to mark the binding dirty and request a rebind. executeBindings
 * only clears the flag, because there is nothing to set on the views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.home.v2.view.MultipleOfferHotelWidgetView;
import com.lormevan.consumer.home.v2.view.SingleHotelOfferWidgetView;

public class HomeOfferWidgetsBinding extends HomeOfferWidgetBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts at -1 with all bits set; invalidateAll sets it to 1 and executeBindings resets it to
     * 0, each under the instance lock that hasPendingBindings also takes.
     */
    public long dirtyFlags = -1L;

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are bound, so no field change ever marks the binding dirty.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public HomeOfferWidgetsBinding(DataBindingComponent bindingComponent, View[] roots) {
        // Maps the roots' views into a two-slot array: the other constructor casts slot 0 to the
        // multiple-offer widget and slot 1 to the single-offer widget.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }

    public HomeOfferWidgetsBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0, (MultipleOfferHotelWidgetView) bindings[0], (SingleHotelOfferWidgetView) bindings[1]);
        this.multipleOfferWidget.setTag(null);
        this.singleOfferWidget.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
