/*
 * Binds the price breakup item layout. The static id table gives child views fixed slots in the
 * array that mapBindings fills. The second constructor hands those views to the superclass and
 * keeps slot 0 as the root LinearLayout. No variables or observables are bound, so the dirty flag
 * only records whether a rebind was requested, and executeBindings just clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

public class BcpPriceBreakupItemBinding extends GeneratedPriceBreakupItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the bindings indices cast in the second constructor; slot
        // 0 is not listed here and is taken as the root layout.
        sViewsWithIds.put(R.id.view_bcp_price_breakup_item_divider_top, 1);
        sViewsWithIds.put(R.id.tv_bcp_price_breakup_item_heading, 2);
        sViewsWithIds.put(R.id.tv_bcp_price_breakup_item_title, 3);
        sViewsWithIds.put(R.id.tv_bcp_price_breakup_item_amount, 4);
        sViewsWithIds.put(R.id.tv_bcp_price_breakup_item_subtitle, 5);
        sViewsWithIds.put(R.id.view_bcp_price_breakup_item_divider_bottom, 6);
    }
    /**
     * Starts with all bits set so the binding counts as pending until the first executeBindings;
     * invalidateAll later sets it to 1.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public BcpPriceBreakupItemBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the slot count, covering slots 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    // marks every binding dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // nothing to bind, only clears the dirty flags
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    // reports whether bindings are still pending
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public BcpPriceBreakupItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (OyoTextView) bindings[4]
            , (OyoTextView) bindings[2]
            , (OyoTextView) bindings[5]
            , (OyoTextView) bindings[3]
            , (View) bindings[6]
            , (View) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
