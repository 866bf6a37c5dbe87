/*
 * Data binding for a search results filter header that binds no variables. It maps six views of
 * the inflated layout and passes five of them to ViewSearchResultsHeaderFilterBinding, keeping the
 * root itself. Its state is a single dirty bit: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it, so a rebind changes no views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

public class FilterHeaderBinding extends ViewSearchResultsHeaderFilterBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slot 0 is the root, so the ids take slots 1 to
     * 5.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.filters, 1);
        sViewsWithIds.put(R.id.filter_divider, 2);
        sViewsWithIds.put(R.id.right_filter_container, 3);
        sViewsWithIds.put(R.id.right_filter_text, 4);
        sViewsWithIds.put(R.id.right_btn_badge, 5);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts as all bits set, and invalidateAll in the constructor narrows it to the single bit
     * 0x1.
     */
    public long mDirtyFlags = -1L;

    public FilterHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 passed to mapBindings is the slot count: the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FilterHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, which is why onFieldChange has nothing to handle. The
        // casts must match the view types of the ids in sViewsWithIds.
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (RecyclerView) bindings[1]
            , (OyoTextView) bindings[5]
            , (OyoConstraintLayout) bindings[3]
            , (IconTextView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root layout's tag before setRootTag associates the root view with this
        // binding.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Marks the binding dirty at construction, so one pending pass exists until
        // executeBindings runs.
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
            // No expressions are bound, so executing only clears the flag.
            mDirtyFlags = 0L;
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
        return false;
    }

}
