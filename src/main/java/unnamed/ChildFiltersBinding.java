/*
 * Data binding for a child-filters layout with a title, a hotel count, a nested list and a
 * show-more view. The static table maps those view ids to slots 1 to 4 of the bindings array, and
 * slot 0 holds the root layout. The constructor hands the slots to the base class and marks the
 * binding dirty. No variables are bound, so executeBindings only clears the flags and field
 * changes are ignored.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

public class ChildFiltersBinding extends ResultsBindingBase  {

    @NonNull
    @SuppressWarnings("unused")
    public final OyoConstraintLayout rootLayout;
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // These slot numbers are the array indexes cast in the second constructor, so any change
        // here must match those casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filter_title, 1);
        sViewsWithIds.put(R.id.number_of_hotels, 2);
        sViewsWithIds.put(R.id.child_filters_rv, 3);
        sViewsWithIds.put(R.id.show_more, 4);
    }

    public long mDirtyFlags = ~0L;

    public ChildFiltersBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the bindings array size: the root at index 0 plus the four views with ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ChildFiltersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[3]
                , (OyoTextView) bindings[1]
                , (OyoTextView) bindings[2]
                , (IconTextView) bindings[4]
        );
        this.rootLayout = (OyoConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll sets the dirty flag and requests a rebind, so hasPendingBindings reports
        // true until executeBindings runs.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough because there are no variables whose changes need separate flags.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // No bound variables; only the dirty flags are cleared.
        synchronized (this) {
            mDirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are bound, so no field change ever triggers a
        // rebind.
        return false;
    }
}
