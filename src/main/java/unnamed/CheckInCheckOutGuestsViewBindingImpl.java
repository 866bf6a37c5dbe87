package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Binding of the view_search_results_header_date_guest layout over
 * ViewSearchResultsHeaderDateGuestBinding, which holds its views; the layout has no variables, so a
 * rebind only clears the dirty flags.
 */
public class CheckInCheckOutGuestsViewBindingImpl extends ViewSearchResultsHeaderDateGuestBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.check_in_date, 7);
        sViewsWithIds.put(R.id.check_in_time, 8);
        sViewsWithIds.put(R.id.check_out_date, 9);
        sViewsWithIds.put(R.id.check_out_time, 10);
        sViewsWithIds.put(R.id.rooms_count, 11);
        sViewsWithIds.put(R.id.guests_count, 12);
    }

    public CheckInCheckOutGuestsViewBindingImpl(DataBindingComponent bindingComponent, View[] root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public CheckInCheckOutGuestsViewBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 0, (OyoConstraintLayout) bindings[3], (IconTextView) bindings[7], (View) bindings[1], (OyoTextView) bindings[2], (OyoConstraintLayout) bindings[5], (IconTextView) bindings[9], (OyoTextView) bindings[8], (View) bindings[4], (OyoTextView) bindings[10], (OyoTextView) bindings[12], (OyoConstraintLayout) bindings[0], (View) bindings[6], (IconTextView) bindings[11]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
