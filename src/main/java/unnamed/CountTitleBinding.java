/*
 * Data-binding class for a layout with a root container and two text views, count and title, which
 * are passed to the parent binding. It binds no variables, so its binding methods only set, clear
 * and read the dirty flags under a lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

public class CountTitleBinding extends TitleSubtitlesWidgetBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the array from mapBindings: count goes to 1 and title to 2,
     * while slot 0 is the root container.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with all bits set, so hasPendingBindings is true before the first
     * executeBindings.
     */
    public long dirtyFlags = -1;
    public final OyoLinearLayout container;

    static {
        sViewsWithIds.put(R.id.count, 1);
        sViewsWithIds.put(com.moengage.R.id.title, 2);
    }

    public CountTitleBinding(DataBindingComponent dataBindingComponent, View view) {
        // Three slots are mapped: the root and the two views that have ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    // Marks every binding dirty and requests a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    // Nothing is bound, so only the dirty flags are cleared.
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    // Reports whether bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * No observable fields are bound, so a field change never triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public CountTitleBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (OyoTextView) objArr[1], (OyoTextView) objArr[2]);
        this.container = (OyoLinearLayout) objArr[0];
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
