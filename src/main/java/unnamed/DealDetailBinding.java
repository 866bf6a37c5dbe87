/*
 * Data-binding class for the deal detail layout. The static table maps nine view ids to slots 1 to
 * 9. mapBindings fills a ten-slot array from the inflated view, and the second constructor hands
 * those views to PromotionsDialogBinding. No variables or observables are bound, so the dirty-flag
 * methods only track whether a rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.CardView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

public class DealDetailBinding extends PromotionsDialogBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with all bits set, so bindings count as pending until the constructor's
     * invalidateAll sets the flag to 1.
     */
    public long mDirtyFlags = -1;
    public final FrameLayout rootLayout;

    static {
        // Each slot number here must match the objArr index cast in the three-argument
        // constructor. Index 0 is read as the root layout.
        sViewsWithIds.put(R.id.root_view, 1);
        sViewsWithIds.put(R.id.deal_header, 2);
        sViewsWithIds.put(R.id.cancel_icon, 3);
        sViewsWithIds.put(R.id.deal_banner, 4);
        sViewsWithIds.put(R.id.deal_title, 5);
        sViewsWithIds.put(R.id.details_container, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.lbl_tnc, 8);
        sViewsWithIds.put(R.id.tnc_list, 9);
    }

    public DealDetailBinding(DataBindingComponent dataBindingComponent, View view) {
        // 10 is the slot count: the root plus the nine mapped ids.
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
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole binding step, because the layout has no bound
            // expressions.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a field change never schedules a rebind.
        return false;
    }

    public DealDetailBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Views go to the superclass in its parameter order: cancel_icon, deal_banner,
        // deal_header, deal_title, details_container, divider, lbl_tnc, root_view as a CardView,
        // and tnc_list.
        super(dataBindingComponent, view, 0, (FrameLayout) objArr[3], (UrlImageView) objArr[4], (OyoTextView) objArr[2], (OyoTextView) objArr[5], (LinearLayout) objArr[6], (View) objArr[7], (TextView) objArr[8], (CardView) objArr[1], (RecyclerView) objArr[9]);
        this.rootLayout = (FrameLayout) objArr[0];
        // The root's binding tag is cleared once lookup is done. setRootTag then ties the view to
        // this binding so the binding can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
