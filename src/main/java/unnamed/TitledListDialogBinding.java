/*
 * Data binding for a dialog with a title, close icon, guideline, boundary view and item list, each
 * looked up by id into a six-slot array. It binds no variables, so mDirtyFlags only tracks whether
 * a rebind is pending: invalidateAll sets it, executeBindings clears it and hasPendingBindings
 * reads it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public class TitledListDialogBinding extends DropDownSelectionDialogBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;
    
    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.dialog_title, 1);
        TitledListDialogBinding.sViewsWithIds.put(R.id.right_guideline, 2);
        TitledListDialogBinding.sViewsWithIds.put(R.id.icon_close, 3);
        TitledListDialogBinding.sViewsWithIds.put(R.id.title_bottom_boundary, 4);
        TitledListDialogBinding.sViewsWithIds.put(R.id.rv_item_list, 5);
    }
    
    public TitledListDialogBinding(final DataBindingComponent bindingComponent, final View view) {
        // 6 is the slot count: the root plus the five ids registered above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, TitledListDialogBinding.sIncludes, TitledListDialogBinding.sViewsWithIds));
    }
    
    public TitledListDialogBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, (OyoTextView)array[1], (SimpleIconView)array[3], (Guideline)array[2], (RecyclerView)array[5], (View)array[4]);
        // Starts as -1 with all bits set; the invalidateAll call just below sets it to 1 and
        // requests a rebind.
        this.mDirtyFlags = -1L;
        (this.rootLayout = (ConstraintLayout)array[0]).setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        // Writes to mDirtyFlags are synchronized on this, matching the synchronized read in
        // hasPendingBindings.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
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
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable fields are bound, so no field change ever calls for a rebind.
        return false;
    }
}
