/*
 * Binds a layout with a title, a recycler view and a submit text to the fields of its superclass,
 * using the standard data-binding lifecycle. The layout has no bound variables, so the dirty flag
 * only tells whether a rebind is pending, and executeBindings updates no views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;

public class ArrivalTimeItemBinding extends ModifyArrivalTimeDialogBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is reserved for the root
        // layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_modify_arrival_time_title, 1);
        sViewsWithIds.put(R.id.rv_modify_arrival_time, 2);
        sViewsWithIds.put(R.id.tv_modify_arrival_time_submit, 3);
    }
    public final LinearLayout mboundView0;

    public ArrivalTimeItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ArrivalTimeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed as the recycler view (slot 2), the submit text (slot 3) and the
        // title text (slot 1), in that order.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.lormevan.consumer.ui.view.OyoTextView) bindings[3]
            , (com.lormevan.consumer.ui.view.OyoTextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the inflated layout left on the root view; setRootTag then stores this
        // binding on the root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only one flag bit exists because nothing is bound; requestRebind schedules
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // No observable fields are registered (the count is 0), so no change ever needs a rebind.
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the lock so a concurrent invalidateAll is not lost;
        // nothing else happens with them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
