/*
 * Binds a payment failure dialog layout to its views without any data variables. The first
 * constructor has ViewDataBinding.mapBindings collect six slots: the root ConstraintLayout at 0
 * and the five registered IDs at 1 to 5. The second constructor passes four of those views to the
 * superclass and keeps the root in rootLayout here. It then clears the root's tag and marks
 * everything dirty. mDirtyFlags alone tracks pending work; invalidateAll sets it and
 * executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public class PaymentFailureBinding extends PaymentFailureDialogBinding {

    /**
     * The only view this subclass holds itself; it is taken from slot 0 after the superclass
     * constructor has run.
     */
    public final ConstraintLayout rootLayout;
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, so the binding counts as pending from construction until executeBindings runs.
     */
    public long mDirtyFlags = -1;

    public PaymentFailureBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public PaymentFailureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order (reason, primary, secondary, close),
        // so slots are passed as 3, 4, 5, 2; the header at slot 1 binds nothing.
        super(bindingComponent, root, 0
                , (OyoTextView) bindings[3]
                , (OyoTextView) bindings[4]
                , (OyoTextView) bindings[5]
                , (SimpleIconView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
                mDirtyFlags = 0;
            }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Always false: no observable field is bound, so no change triggers a rebind.
     */
    @Override
    public boolean onFieldChange  (int localFieldId, Object object, int fieldId) {
        return false;

    }

        static {
        sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.payment_failure_header, 1);
            sViewsWithIds.put(R.id.close_btn, 2);
            sViewsWithIds.put(R.id.payment_failure_description, 3);
            sViewsWithIds.put(R.id.primary_btn, 4);
            sViewsWithIds.put(R.id.secondary_btn, 5);
    }
}
