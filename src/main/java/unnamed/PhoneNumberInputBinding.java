/*
 * Data-binding class for a layout whose views are first collected into an Object array; six of
 * them go to the EditPhoneNumberViewBinding superclass, and the root LinearLayout is kept here.
 * The layout binds no variables, so a single dirty bit only tracks whether a binding pass is
 * pending. invalidateAll sets that bit and requests a rebind, and executeBindings just clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoEditText;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public class PhoneNumberInputBinding extends EditPhoneNumberViewBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the bindings array; slots 1 to 6 are filled from these ids,
     * and slot 0 holds the root view.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set, so bindings count as pending until the constructor's invalidateAll
     * narrows the flags to 1.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;

    static {
        viewsWithIds.put(R.id.fl_edit_phone_number, 1);
        viewsWithIds.put(R.id.edit_phone_container, 2);
        viewsWithIds.put(R.id.tv_country_code, 3);
        viewsWithIds.put(R.id.flag_list_arrow, 4);
        viewsWithIds.put(R.id.et_phone_number, 5);
        viewsWithIds.put(R.id.verify_button, 6);
    }

    public PhoneNumberInputBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the slot count: the root plus the six ids registered in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    public PhoneNumberInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (OyoLinearLayout) bindings[2], (OyoEditText) bindings[5], (FrameLayout) bindings[1], (SimpleIconView) bindings[4], (OyoTextView) bindings[3], (SimpleIconView) bindings[6]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the bindings dirty and schedules the first executeBindings pass.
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
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means executeBindings has not run since the last invalidation.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so clearing the flags completes the pass.
            this.mDirtyFlags = 0L;
        }
    }
}
