package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding whose layout is a single TextView that is also the root. The binding has no
 * variables, so the dirty flag only tracks pending rebinds.
 */
public class SingleTextViewBinding extends TextBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * It is null because the root is the only view and no child ids need mapping.
     */
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts at -1, so hasPendingBindings is true until the first executeBindings.
     */
    public long mDirtyFlags = -1;

    public SingleTextViewBinding(DataBindingComponent bindingComponent, View view) {
        // The count of 1 covers only the root TextView at slot 0.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public SingleTextViewBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[0]);
        // Slot 0 is passed up as textView, then its tag is cleared before the root is tagged for
        // this binding.
        this.textView.setTag(null);
        setRootTag(view);
        // Construction marks the binding dirty and schedules a first rebind.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
