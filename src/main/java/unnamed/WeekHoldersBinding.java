/*
 * Binds a layout that inflates to several root views. mapBindings scans all roots and fills six
 * slots, which the second constructor casts and hands to the superclass along with the first root.
 * No data is bound, so the dirty flag only records a pending rebind, and executeBindings just
 * clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoProgressBar;
import com.lormevan.consumer.ui.view.OyoTextView;

public class WeekHoldersBinding extends GeneratedWeekBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only week_holders is found by id, and it goes into slot 5; slots 0 to 4 are filled by
        // mapBindings from tags in the layout, and the constructor then clears those tags.
        sViewsWithIds.put(R.id.week_holders, 5);
    }
    /**
     * All bits set, so bindings count as pending until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public WeekHoldersBinding(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }

    // marks every binding dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // nothing to bind, only clears the dirty flags
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    // reports whether bindings are still pending
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public WeekHoldersBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] serves as the binding's root view; setRootTag below tags every root with this
        // binding.
        super(bindingComponent, roots[0], 0
            , (OyoProgressBar) bindings[4]
            , (RecyclerView) bindings[3]
            , (OyoTextView) bindings[1]
            , (OyoTextView) bindings[0]
            , (HorizontalScrollView) bindings[2]
            , (LinearLayout) bindings[5]
            );
        this.progressBar.setTag(null);
        this.winnersList.setTag(null);
        this.description.setTag(null);
        this.title.setTag(null);
        this.winnersHeader.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are bound, so a field change never triggers a
        // rebind.
        return false;
    }
}
