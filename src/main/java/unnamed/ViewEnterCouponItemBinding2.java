/*
 * Data-binding class for the coupon entry row: it finds the root layout and three child views
 * once, hands the children to the parent binding and tracks a dirty flag. The layout binds no
 * variables, so executeBindings only clears the flag and field changes are never reported.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

public class ViewEnterCouponItemBinding2 extends ViewEnterCouponItemBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        // Each id maps to the array slot mapBindings fills for it, which is why the constructor
        // casts slots 1, 2 and 3 to the wrapper, edit text and right text view.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.coupon_info_wrapper, 1);
        sparseIntArray.put(R.id.coupon_et, 2);
        sparseIntArray.put(R.id.right_tv, 3);
    }

    public ViewEnterCouponItemBinding2(DataBindingComponent bindingComponent, View root) {
        // 4 is the size of the bindings array: slot 0 for the root plus the three mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ViewEnterCouponItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatEditText) bindings[2], (OyoConstraintLayout) bindings[1], (OyoTextView) bindings[3]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        // The root layout's tag is cleared, setRootTag links the root view to this binding, and
        // invalidateAll schedules the first rebind.
        constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
