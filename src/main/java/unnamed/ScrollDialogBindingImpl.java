/*
 * Binds a scroll dialog layout that has title, subtitle, negative and positive text views. It has
 * no variables or observed fields, so its state is a single dirty flag. The constructor sets the
 * flag, and executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

public class ScrollDialogBindingImpl extends ScrollDialogBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 holds the root ScrollView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ScrollView mboundView0;
    public long mDirtyFlags;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is read and written only under this lock, so hasPendingBindings and
            // executeBindings see one consistent value.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no variables to apply, binding consists only of clearing the flag.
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
        // No observables are tracked, so field changes never trigger a rebind.
        return false;
    }

    static {
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.subtitle_text, 2);
        sViewsWithIds.put(R.id.negative_btn, 3);
        sViewsWithIds.put(R.id.positive_btn, 4);
    }

    public ScrollDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots are used: the root plus the four mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ScrollDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in the order negative (3), positive (4), subtitle (2),
        // title (1).
        super(bindingComponent, root, 0, (OyoTextView) bindings[3], (OyoTextView) bindings[4], (OyoTextView) bindings[2], (OyoTextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
