/*
 * Data binding for a ticket card layout with several root views and no bound variables: the
 * constructor maps 16 view slots into the superclass's fields, tags the roots and invalidates, and
 * each rebind only clears the single dirty bit.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.ticketview.OyoTicketView;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoSmartIconImageView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;

public class TicketCardBinding extends Sp1DealBannerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 3 to 15; slots 0 to 2 are the views whose tags the constructor
     * clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.lormevan.consumer.R.id.top_left_icon, 3);
        sViewsWithIds.put(com.lormevan.consumer.R.id.collapsed_title, 4);
        sViewsWithIds.put(com.lormevan.consumer.R.id.top_right_icon, 5);
        sViewsWithIds.put(com.moengage.R.id.title, 6);
        sViewsWithIds.put(com.lormevan.consumer.R.id.subtitle_1, 7);
        sViewsWithIds.put(com.lormevan.consumer.R.id.subtitle_2, 8);
        sViewsWithIds.put(com.lormevan.consumer.R.id.bottom_left_cta_ticket, 9);
        sViewsWithIds.put(com.lormevan.consumer.R.id.bottom_left_cta_container, 10);
        sViewsWithIds.put(com.lormevan.consumer.R.id.bottom_left_cta_icon, 11);
        sViewsWithIds.put(com.lormevan.consumer.R.id.bottom_left_cta_name, 12);
        sViewsWithIds.put(com.lormevan.consumer.R.id.bottom_right_cta_ticket, 13);
        sViewsWithIds.put(com.lormevan.consumer.R.id.bottom_right_cta, 14);
        sViewsWithIds.put(com.lormevan.consumer.R.id.guideline, 15);
    }

    public TicketCardBinding(DataBindingComponent bindingComponent, View[] roots) {
        // mapBindings searches the roots in the array and fills 16 slots, one per index in the
        // casts below.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 16, sIncludes, sViewsWithIds));
    }

    public TicketCardBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding root; each cast must match the slot its view was mapped to,
        // or a ClassCastException follows.
        super(bindingComponent, roots[0], 0, (UrlImageView) bindings[0], (OyoConstraintLayout) bindings[2], (OyoConstraintLayout) bindings[10], (OyoSmartIconImageView) bindings[11], (OyoTextView) bindings[12], (OyoTicketView) bindings[9], (OyoTextView) bindings[14], (OyoTicketView) bindings[13], (OyoTextView) bindings[4], (Guideline) bindings[15], (OyoTextView) bindings[7], (OyoTextView) bindings[8], (OyoTextView) bindings[6], (OyoConstraintLayout) bindings[1], (SimpleIconView) bindings[3], (SimpleIconView) bindings[5]);
        bannerImage.setTag(null);
        cardLayout.setTag(null);
        footerLayout.setTag(null);
        // Passes all roots, not only roots[0], to be tagged.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag this binding uses.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // The superclass was given 0 local fields, so there is never a field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no variables there is nothing to apply, so clearing the flag completes the
            // rebind and hasPendingBindings turns false.
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }
}
