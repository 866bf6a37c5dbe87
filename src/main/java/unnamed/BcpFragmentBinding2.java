/*
 * Data-binding class for the booking confirmation fragment layout. It maps fifteen views into
 * typed references and binds no variables. The two-argument constructor asks
 * ViewDataBinding.mapBindings to walk the root view and fill a 15-slot array, with sViewsWithIds
 * placing each view id in its slot. The second constructor casts those slots and passes them to
 * BcpBindingBase. mDirtyFlags tracks pending work: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.lormevan.consumer.bookingconfirmation.view.custom.BcpAnchorView;
import com.lormevan.consumer.bookingconfirmation.view.custom.BcpBookingRatingView;
import com.lormevan.consumer.bookingconfirmation.view.custom.BcpProgressShimmerView;
import com.lormevan.consumer.bookingconfirmation.view.custom.BcpStatusView;
import com.lormevan.consumer.hotel_v2.view.custom.LoaderView;
import com.lormevan.consumer.ui.custom.InsetFrameLayout;
import com.lormevan.consumer.ui.view.OyoFrameLayout;

public class BcpFragmentBinding2 extends BcpBindingBase {
    /**
     * The layout has no included layouts, so mapBindings is given null for them.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, so the binding counts as pending before anything runs; the constructor's
     * invalidateAll then sets it to 1.
     */
    public long mDirtyFlags = -1L;


    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole binding step: no variables or expressions are bound,
            // only the pending state is reset.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, means a rebind is still due.
            if (mDirtyFlags != 0L)
                return true;
            return false;
        }
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    public BcpFragmentBinding2(DataBindingComponent bindingComponent, View root) {
        // 15 is the slot count: slot 0 holds the root, and slots 1 to 14 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, INCLUDES, sViewsWithIds));
    }

    public BcpFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes must match sViewsWithIds. For example, layout_appbar_bcp is put at 2, so
        // bindings[2] is cast to AppBarLayout; a mismatch would throw ClassCastException here.
        super(bindingComponent, root, 0
                , (BcpBookingRatingView) bindings[11]
                , (InsetFrameLayout) bindings[0]
                , (CoordinatorLayout) bindings[1]
                , (AppBarLayout) bindings[2]
                , (OyoFrameLayout) bindings[12]
                , (FrameLayout) bindings[3]
                , (FrameLayout) bindings[10]
                , (ConstraintLayout) bindings[4]
                , (LoaderView) bindings[14]
                , (RecyclerView) bindings[5]
                , (BcpProgressShimmerView) bindings[13]
                , (BcpAnchorView) bindings[8]
                , (View) bindings[7]
                , (View) bindings[6]
                , (BcpStatusView) bindings[9]
        );
        // initialize components
        rootLayout.setTag(null);

        // Associates this binding with the root view.
        setRootTag(root);
        // Marks the binding dirty so that executeBindings runs on the next rebind pass.
        invalidateAll();
    }

    static {
        // Slot 0 has no entry because it is the root view itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lormevan.consumer.R.id.container_bcp_fragment_header, 1);
        sViewsWithIds.put(com.lormevan.consumer.R.id.layout_appbar_bcp, 2);
        sViewsWithIds.put(com.lormevan.consumer.R.id.layout_bcp_header_placeholder, 3);
        sViewsWithIds.put(com.lormevan.consumer.R.id.layout_bcp_widgets_container, 4);
        sViewsWithIds.put(com.lormevan.consumer.R.id.rv_bcp_widgets, 5);
        sViewsWithIds.put(com.lormevan.consumer.R.id.view_bcp_bottom_offset, 6);
        sViewsWithIds.put(com.lormevan.consumer.R.id.view_bcp_bg_gradient, 7);
        sViewsWithIds.put(com.lormevan.consumer.R.id.view_bcp_anchor, 8);
        sViewsWithIds.put(com.lormevan.consumer.R.id.view_bcp_status, 9);
        sViewsWithIds.put(com.lormevan.consumer.R.id.layout_bcp_sheet_container, 10);
        sViewsWithIds.put(com.lormevan.consumer.R.id.bcp_rating_view, 11);
        sViewsWithIds.put(com.lormevan.consumer.R.id.layout_bcp_fragment_container, 12);
        sViewsWithIds.put(com.lormevan.consumer.R.id.shimmer_bcp_view, 13);
        sViewsWithIds.put(com.lormevan.consumer.R.id.loader_bcp_view, 14);
    }
}
