/*
 * Data binding for the filter screen layout. It maps seven views with ids, plus the root, into the
 * ContentBinding fields. It declares no variables, so executeBindings only clears dirtyFlags, and
 * onFieldChange never asks for a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public class FragmentFilterViewBinding extends ContentBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root and has no entry
     * here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts at -1 so every bit is dirty before the first pass. The constructor's invalidateAll
     * then sets it to 1.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.header_container, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.reset_all, 3);
        sViewsWithIds.put(R.id.selected_rv_list, 4);
        sViewsWithIds.put(R.id.rv_list, 5);
        sViewsWithIds.put(R.id.apply_filters, 6);
        sViewsWithIds.put(R.id.apply_filters_text, 7);
    }

    public FragmentFilterViewBinding(DataBindingComponent bindingComponent, View view) {
        // 8 is the size of the bindings array: the root plus the seven ids in sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    public FragmentFilterViewBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The array indexes match the slots in sViewsWithIds. For example, 6 is apply_filters, 2
        // is back_button and 0 is the root ConstraintLayout.
        super(dataBindingComponent, view, 0, (OyoConstraintLayout) bindings[6], (OyoTextView) bindings[7], (SimpleIconView) bindings[2], (ConstraintLayout) bindings[0], (OyoLinearLayout) bindings[1], (OyoTextView) bindings[3], (RecyclerView) bindings[5], (RecyclerView) bindings[4]);

        // The root's tag is cleared, and setRootTag then attaches this binding to the view before
        // the first rebind is scheduled.
        this.constraintContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
