/*
 * Binds a phone input form layout: a root ConstraintLayout plus title, country code, flag arrow,
 * phone number field, verified and verify texts and an error text, handed to FormWidgetBinding as
 * typed views. The binding holds no variables, so its dirty-flag cycle only records whether a
 * rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.moengage.R;
import com.lormevan.consumer.ui.view.OyoEditText;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public class PhoneInputBinding extends FormWidgetBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so mapBindings is
     * asked for 8 slots to cover indexes 0 to 7.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    
    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.lormevan.consumer.R.id.tv_country_code, 2);
        sViewsWithIds.put(com.lormevan.consumer.R.id.flag_list_arrow, 3);
        sViewsWithIds.put(com.lormevan.consumer.R.id.ed_phone_number, 4);
        sViewsWithIds.put(com.lormevan.consumer.R.id.verified_text, 5);
        sViewsWithIds.put(com.lormevan.consumer.R.id.verify_text, 6);
        sViewsWithIds.put(com.lormevan.consumer.R.id.error_tv, 7);
    }
    
    public PhoneInputBinding(DataBindingComponent ownerHolder, View root) {
        this(ownerHolder, root, ViewDataBinding.mapBindings(ownerHolder, root, 8, sIncludes, sViewsWithIds));
    }
    
    public PhoneInputBinding(DataBindingComponent ownerHolder, View root, Object[] bindings) {
        // Slots are cast by index, not in order: slot 4, the phone number field, is the first view
        // argument.
        super(ownerHolder, root, 0, (OyoEditText) bindings[4], (OyoTextView) bindings[7], (SimpleIconView) bindings[3], (OyoTextView) bindings[1], (OyoTextView) bindings[2], (OyoTextView) bindings[5], (OyoTextView) bindings[6]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound here; clearing the flag only ends the pending state.
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set before requestRebind so hasPendingBindings reports true until
            // executeBindings runs.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }
}
