package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.hotel_v2.view.custom.SmartIconView;
import com.lormevan.consumer.ui.view.ExpandView;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoEditText;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

/**
 * Binding of the generic_payment_option_view layout over GenericPaymentOptionBinding, which holds
 * its views; the layout has no variables, so a rebind only clears the dirty flags.
 */
public class GenericPaymentOptionViewBinding extends GenericPaymentOptionBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    public GenericPaymentOptionViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    public GenericPaymentOptionViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ExpandView) bindings[1], (IconTextView) bindings[2], (View) bindings[3], (OyoEditText) bindings[4], (OyoLinearLayout) bindings[5], (ConstraintLayout) bindings[6], (OyoTextView) bindings[21], (Guideline) bindings[8], (OyoTextView) bindings[22], (FrameLayout) bindings[10], (UrlImageView) bindings[11], (OyoTextView) bindings[7], (OyoTextView) bindings[9], (OyoTextView) bindings[12], (OyoTextView) bindings[13], (OyoTextView) bindings[14], (Guideline) bindings[17], (OyoLinearLayout) bindings[18], (SmartIconView) bindings[19], (OyoTextView) bindings[15], (OyoTextView) bindings[16], (OyoTextView) bindings[20]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
