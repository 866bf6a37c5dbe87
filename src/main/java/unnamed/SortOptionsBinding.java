/*
 * Data binding for a sort options sheet built over an array of root views. The title and list come
 * from the ID table as slots 2 and 3, and the content layout and background view take slots 0 and
 * 1, four slots in all. It binds no variables, so mDirtyFlags only marks that a bind pass is
 * pending, and executeBindings just clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.moengage.R;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

public class SortOptionsBinding extends SortOptionsBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The title ID is taken from com.moengage.R and the list ID from the app's own R class;
        // both have to match views in the inflated layout.
        sparseIntArray.put(R.id.title, 2);
        sparseIntArray.put(com.lormevan.consumer.R.id.sort_options_list, 3);
    }

    public SortOptionsBinding(DataBindingComponent dataBindingComponent, View[] viewArr) {
        // Four slots: two from the ID table plus slots 0 and 1.
        this(dataBindingComponent, viewArr, ViewDataBinding.mapBindings(dataBindingComponent, viewArr, 4, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public SortOptionsBinding(DataBindingComponent dataBindingComponent, View[] viewArr, Object[] objArr) {
        // The base constructor receives slot 1 as the content layout, slot 0 as the background
        // view, slot 3 as the RecyclerView and slot 2 as the title.
        super(dataBindingComponent, viewArr[0], 0, (OyoConstraintLayout) objArr[1], (View) objArr[0], (RecyclerView) objArr[3], (OyoTextView) objArr[2]);
        this.mDirtyFlags = -1L;
        // Only the two views that have no table ID get their tags cleared.
        this.contentLayout.setTag(null);
        this.backgroundView.setTag(null);
        setRootTag(viewArr);
        // Requests the first bind pass, which only clears the flags.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, a field change never triggers a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
