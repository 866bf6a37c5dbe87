package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoRadioButton;

/**
 * Binding for a layout whose root is a ConstraintLayout holding one OyoRadioButton with id reason;
 * it has no variables or observable fields to bind.
 */
public class ReasonRadioButtonBinding extends BaseReasonBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;

    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static  {
        viewsWithIds.put(R.id.reason, 1);
    }
    // views
    public final ConstraintLayout constraintLayout;

    public ReasonRadioButtonBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 receives the root and slot 1 receives the view with id reason, as mapped in
        // viewsWithIds; the array size 2 must cover both indexes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    public ReasonRadioButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (OyoRadioButton) bindings[1]
        );
        // The tag is cleared after lookup so it is not confused with a binding tag later.
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public long dirtyFlags = -1L;

    // marks all bindings dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag nonzero makes hasPendingBindings() report pending bindings until executeBindings() clears it
                // to zero.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // pending-bindings check
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // field change callback; no observable fields
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // executes bindings: nothing to bind, just clears the dirty flags
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
            return;
        }
    }
}
