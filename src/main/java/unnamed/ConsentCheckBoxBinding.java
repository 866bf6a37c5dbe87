/*
 * Binds the consent layout. The constructor maps the inflated views into a three-slot array, hands
 * the checkbox and text to the parent binding, and marks everything dirty. executeBindings then
 * only clears the dirty flags, because no variables or observable fields are bound.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoCheckBox;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

public class ConsentCheckBoxBinding extends ConsentCheckBoxLayoutBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final OyoLinearLayout root;

    static {
        // Slot 0 of the mapped array holds the root; these entries put the checkbox at slot 1 and
        // the text at slot 2.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.consent_checkbox, 1);
        sViewsWithIds.put(R.id.consent_text, 2);
    }

    public ConsentCheckBoxBinding(DataBindingComponent bindingComponent, View view) {
        // The count 3 must cover every slot index in use: the root at 0 plus the two ids above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public ConsentCheckBoxBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (OyoCheckBox) bindings[1], (OyoTextView) bindings[2]);
        // Starts with all bits set, so hasPendingBindings reports true until the first
        // executeBindings runs.
        this.mDirtyFlags = -1;
        this.root = (OyoLinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
