/*
 * Data binding for a price breakup row: an OyoConstraintLayout root kept in mboundView0, plus a
 * heading, label, value and divider passed to BasePriceBreakupBinding. No variables are bound, so
 * the dirty bit only marks a pending executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

public class PriceBreakupBinding extends BasePriceBreakupBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 1 to 4 of the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.price_breakup_heading, 1);
        sViewsWithIds.put(R.id.price_breakup_text, 2);
        sViewsWithIds.put(R.id.price_breakup_value, 3);
        sViewsWithIds.put(R.id.divider, 4);
    }

    // views
    public final OyoConstraintLayout mboundView0;
    // dirty flag
    public long mDirtyFlags = -1;

    public PriceBreakupBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public PriceBreakupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The divider at slot 4 is passed first, as a plain View.
        super(bindingComponent, root, 0
                , (View) bindings[4]
                , (OyoTextView) bindings[1]
                , (OyoTextView) bindings[2]
                , (OyoTextView) bindings[3]
        );
        this.mboundView0 = (OyoConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag(root) claims it for this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag; nothing is bound.
            mDirtyFlags = 0x0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so there is nothing to react to.
        return false;
    }

}
