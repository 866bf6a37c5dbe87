/*
 * Binds a layout whose root FrameLayout holds a content frame and a calendar layout, and passes
 * those two views to CalendarPagerBinding. The binding has no variables, so its dirty flags only
 * mark a pending rebind: invalidateAll sets them and requests a rebind, executeBindings clears
 * them, and hasPendingBindings reports whether they are set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.calendar.ui.CalendarPagerLayout;

public class ActivityHotelDetailsBinding extends CalendarPagerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots 1 and 2; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.contentFrame, 1);
        sViewsWithIds.put(R.id.calendar_layout, 2);
    }

    public final FrameLayout rootLayout;
    /**
     * Starts at -1 so that bindings count as pending even before invalidateAll runs.
     */
    public long mDirtyFlags = -1;

    public ActivityHotelDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills three slots: one for each view listed above plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ActivityHotelDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CalendarPagerLayout) bindings[2]
                , (FrameLayout) bindings[1]
        );
        // The root's tag is cleared after mapping, then setRootTag tags the root with this
        // binding.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
