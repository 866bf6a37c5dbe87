/*
 * Generated data binding for a layout with a root constraint layout and three child views, holding
 * no bound variables; it only tracks whether a rebind is pending, through a dirty-flag word
 * guarded by the instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public class AppliedFilterBinding extends AppliedFilterBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the bound-views array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    public final OyoConstraintLayout root;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    static {
        sViewsWithIds.put(R.id.applied_filter_text, 1);
        sViewsWithIds.put(R.id.hotel_count, 2);
        sViewsWithIds.put(R.id.remove_filter_button, 3);
    }

    public AppliedFilterBinding(DataBindingComponent dataBindingComponent, View view) {
        // Four slots: the root plus the three ids registered in the static block.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public AppliedFilterBinding(DataBindingComponent dataBindingComponent, View view, Object[] boundViews) {
        super(dataBindingComponent, view, 0, (OyoTextView) boundViews[1], (OyoTextView) boundViews[2], (SimpleIconView) boundViews[3]);
        // All bits set marks everything dirty until the invalidateAll call below narrows it to 1
        // and requests a rebind.
        this.mDirtyFlags = -1L;
        this.root = (OyoConstraintLayout) boundViews[0];
        // Clears the root's layout tag before setRootTag attaches this binding to the view.
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound; clearing the flags is what makes hasPendingBindings return false
            // afterwards.
            this.mDirtyFlags = 0L;
        }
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
}
