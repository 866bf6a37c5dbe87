/*
 * Binds the price breakup screen layout across seven mapped views. The root LinearLayout is kept
 * here, and the container, list, toolbar, two amount texts and divider go to the base binding.
 * With no variables, it only tracks one dirty flag: construction and invalidateAll set it,
 * executeBindings clears it, and hasPendingBindings reads it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoFrameLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.OyoToolbar;

public class BcpPriceBreakupBinding extends BaseBcpPriceBreakupBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public final LinearLayout mboundView1;

    /**
     * Nonzero means a rebind is pending: -1 before construction finishes, 1 after invalidateAll, 0
     * after executeBindings.
     */
    public long mDirtyFlags = -1L;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }


    public BcpPriceBreakupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public BcpPriceBreakupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. For example, slot 4 (the
        // container id) goes first and slot 1 (the toolbar) goes third, so each cast must match
        // the id registered for that slot in the static block.
        super(bindingComponent, root, 0
            , (OyoFrameLayout) bindings[4]
            , (RecyclerView) bindings[3]
            , (OyoToolbar) bindings[1]
            , (OyoTextView) bindings[5]
            , (OyoTextView) bindings[6]
            , (View) bindings[2]
            );
        // Slot 0 has no entry in sViewsWithIds; it is the outer view the base class does not take,
        // so this class keeps it itself.
        this.mboundView1 = (LinearLayout) bindings[0];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_bcp_price_breakup, 1);
        sViewsWithIds.put(R.id.view_bcp_price_breakup_item_divider, 2);
        sViewsWithIds.put(R.id.rv_bcp_price_breakup, 3);
        sViewsWithIds.put(R.id.bcp_price_breakup_container, 4);
        sViewsWithIds.put(R.id.tv_bcp_price_breakup_amount, 5);
        sViewsWithIds.put(R.id.tv_bcp_price_breakup_amount_value, 6);
    }
}
