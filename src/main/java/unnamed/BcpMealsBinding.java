/*
 * Binds the meals screen layout. mapBindings fills a ten-slot array with the root LinearLayout and
 * the nine views listed in sViewsWithIds. The three-argument constructor casts each slot to its
 * view type and passes them to BcpFragmentBinding. invalidateAll marks the binding dirty and
 * requests a rebind, while executeBindings only clears that mark because no variables are bound.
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
import com.lormevan.consumer.bookingconfirmation.view.custom.BcpFragmentHeaderView;
import com.lormevan.consumer.hotel_v2.view.custom.LoaderView;
import com.lormevan.consumer.hotel_v2.view.custom.SmartIconView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

public class BcpMealsBinding extends BcpFragmentBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 keeps hasPendingBindings true until executeBindings first runs; it is 1 after
     * invalidateAll and 0 after a binding pass.
     */
    public long mDirtyFlags = -1;
    public final LinearLayout mboundView0;

    static {
        // These slot numbers must match the indices cast in the three-argument constructor; for
        // example, slot 8 is read as BcpCartHeaderView and slot 9 as LoaderView.
        sViewsWithIds.put(R.id.header_bcp_meals_view, 1);
        sViewsWithIds.put(R.id.layout_bcp_meals_offer, 2);
        sViewsWithIds.put(R.id.siv_bcp_meals_offer, 3);
        sViewsWithIds.put(R.id.tv_bcp_meals_offer_title, 4);
        sViewsWithIds.put(R.id.tv_bcp_meals_title, 5);
        sViewsWithIds.put(R.id.tv_bcp_meals_subtitle, 6);
        sViewsWithIds.put(R.id.rv_bcp_meals_meals_list, 7);
        sViewsWithIds.put(R.id.cartview_bcp_meals_header, 8);
        sViewsWithIds.put(R.id.loaderview_bcp_meals, 9);
    }

    public BcpMealsBinding(DataBindingComponent dataBindingComponent, View view) {
        // 10 is the slot count: the root at 0 plus the nine ids mapped in the static block.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public BcpMealsBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The superclass takes its views in a different order from the slot numbers, so each index
        // is picked per parameter; bindings[8], the cart header, goes first, and bindings[1], the
        // fragment header, second.
        super(dataBindingComponent, view, 0, (BcpCartHeaderView) bindings[8], (BcpFragmentHeaderView) bindings[1], (OyoLinearLayout) bindings[2], (LoaderView) bindings[9], (RecyclerView) bindings[7], (SmartIconView) bindings[3], (OyoTextView) bindings[4], (OyoTextView) bindings[6], (OyoTextView) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
