/*
 * Binding class for a payment offers layout: a root layout plus a header text, a barrier, a
 * view-more text and an offer list. A static id map links four view ids to binding slots 1 to 4,
 * and slot 0 is the root. No variables are bound, so a rebind only resets the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

public class PaymentOffersBinding extends PaymentOfferBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        // The slot numbers here must match the casts in the three-argument constructor; for
        // example, slot 4 is cast to RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.payment_offer_header, 1);
        sViewsWithIds.put(R.id.view_more_offer_barrier, 2);
        sViewsWithIds.put(R.id.view_more_payment_offers, 3);
        sViewsWithIds.put(R.id.rv_payment_offer, 4);
    }

    public PaymentOffersBinding(DataBindingComponent bindingComponent, View root) {
        // An array of 5 covers the root at slot 0 plus the four mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public PaymentOffersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (OyoConstraintLayout) bindings[0], (OyoTextView) bindings[1],
                (RecyclerView) bindings[4], (Barrier) bindings[2], (OyoTextView) bindings[3]
        );
        // Only the root's tag is cleared, since the other four views are found by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // requestRebind schedules executeBindings, which here does nothing but clear the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int bindingComponent) {
        // No observable fields are bound, so no change ever triggers a rebind.
        return false;
    }


}
