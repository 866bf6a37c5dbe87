/*
 * Data binding class for a pay-later option row with a radio button, a title and a subtitle, and
 * no variables or expressions. mapBindings fills four slots, the root plus three ids, and the
 * constructor passes them to the superclass. One dirty bit records a pending rebind: invalidateAll
 * sets it and executeBindings clears it without touching any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoRadioButton;
import com.lormevan.consumer.ui.view.OyoTextView;

public class PayLaterOptionBinding extends PaylaterOptionItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps ids to slots 1 to 3, with slot 0 for the root, which is why mapBindings is asked for 4
     * slots.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * All bits start set so the binding is pending before invalidateAll runs; access is guarded by
     * this.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.paylater_radio_button, 1);
        sViewsWithIds.put(R.id.paylater_option_title, 2);
        sViewsWithIds.put(R.id.paylater_option_subtitle, 3);
    }

    public PayLaterOptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public PayLaterOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: root, subtitle (slot 3), title (slot
        // 2), then the radio button (slot 1).
        super(bindingComponent, root, 0
                , (OyoConstraintLayout) bindings[0]
                , (OyoTextView) bindings[3]
                , (OyoTextView) bindings[2]
                , (OyoRadioButton) bindings[1]
        );
        // Clears the root's plain tag left from inflation before setRootTag links the root view to
        // this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to bind, clearing the flag is enough to make hasPendingBindings return
            // false.
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never request a rebind.
        return false;
    }
}
