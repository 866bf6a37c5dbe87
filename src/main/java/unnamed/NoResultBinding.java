/*
 * Binds a no-results layout whose views are listed in a static id table. The public constructor
 * maps those views into an array and hands them to the parent binding class; this class keeps only
 * the root layout. No data variables are bound, so executeBindings only clears the dirty state
 * that the constructor and invalidateAll set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.search.results.widgets.holder.InfoWidgetsHolderView;
import com.lormevan.consumer.ui.view.IconView;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

public class NoResultBinding extends ResultsInfoBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Zero means nothing awaits binding. invalidateAll sets it to 1 and executeBindings resets it
     * to 0.
     */
    public long dirtyFlags;

    public final OyoConstraintLayout rootLayout;

    static {
        // Each view id maps to its slot in the bindings array, from 1 to 10. Slot 0 is not in the
        // table and is read as the root layout by the array constructor.
        SparseIntArray viewIds = new SparseIntArray();
        sViewsWithIds = viewIds;
        viewIds.put(R.id.info_widget_holder_view, 1);
        viewIds.put(R.id.no_result_icon, 2);
        viewIds.put(R.id.no_result_image, 3);
        viewIds.put(R.id.no_result_text, 4);
        viewIds.put(R.id.no_result_action_primary, 5);
        viewIds.put(R.id.or_action_container, 6);
        viewIds.put(R.id.dash_1, 7);
        viewIds.put(R.id.or_text, 8);
        viewIds.put(R.id.dash_2, 9);
        viewIds.put(R.id.no_result_action_secondary, 10);
    }

    public NoResultBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 11 slots: one for each entry in the id table plus slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change notification never marks anything dirty.
        return false;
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

    public NoResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed to the parent in its parameter order, not in index order, so reordering
        // this list would hand views to the wrong fields.
        super(bindingComponent, root, 0, (View) bindings[7], (View) bindings[9], (InfoWidgetsHolderView) bindings[1], (OyoTextView) bindings[5], (OyoTextView) bindings[10], (IconView) bindings[2], (AppCompatImageView) bindings[3], (OyoTextView) bindings[4], (OyoConstraintLayout) bindings[6], (OyoTextView) bindings[8]);
        this.dirtyFlags = -1;
        OyoConstraintLayout oyoConstraintLayout = (OyoConstraintLayout) bindings[0];
        this.rootLayout = oyoConstraintLayout;
        // The root layout's tag is cleared and the root tag is set through setRootTag.
        // invalidateAll then schedules the first bind.
        oyoConstraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
