/*
 * Data-binding class for a toolbar row with a sort option. It maps five child ids into a six-slot
 * array that is given to IconRowBinding. The root ConstraintLayout in slot 0 is passed on as a
 * superclass view rather than kept in an mRoot field. No variables are bound, so the dirty flag is
 * the only state: -1 at creation, 1 after invalidateAll, and 0 after executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public class SortOptionBinding extends IconRowBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 0 is the root, so the ids fill slots 1 to 5 and mapBindings allocates 6 slots.
        sparseIntArray.put(R.id.toolbar_back_btn, 1);
        sViewsWithIds.put(R.id.toolbar_title_tv, 2);
        sViewsWithIds.put(R.id.sort_option_lay, 3);
        sViewsWithIds.put(R.id.sort_iv, 4);
        sViewsWithIds.put(R.id.batch_iv, 5);
    }

    public SortOptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules a rebind; the pass that follows only clears the flag.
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
            // Any non-zero flag, including the initial -1, counts as pending.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public SortOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root ConstraintLayout (slot 0) is passed as the second view argument and the sort
        // layout (slot 3) as the fourth. The tag cleared next belongs to the superclass's
        // iconContainer.
        super(bindingComponent, root, 0, (ImageView) bindings[5], (ConstraintLayout) bindings[0], (ImageView) bindings[4], (ConstraintLayout) bindings[3], (SimpleIconView) bindings[1], (OyoTextView) bindings[2]);
        this.iconContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
