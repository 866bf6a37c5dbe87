/*
 * Binds a layout that has no variables. The constructor maps the views into four slots and hands
 * them to the EmptyStateBinding parent. The dirty flag only records that a pass of executeBindings
 * is pending, and that pass does nothing but clear it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;

public class MysteryDealBinding extends EmptyStateBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is absent from this map and is
     * cast to OyoConstraintLayout below.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gift_icon, 1);
        sViewsWithIds.put(R.id.mystery_deal_text, 2);
        sViewsWithIds.put(R.id.timer_text, 3);
    }
    // dirty flag
    public long mDirtyFlags = -1L;

    public MysteryDealBinding(DataBindingComponent bindingComponent, View[] roots) {
        // 4 is the slot count: slot 0 plus the three ids mapped above.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    public MysteryDealBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (com.lormevan.consumer.ui.view.OyoConstraintLayout) bindings[0]
            , (com.lormevan.consumer.ui.view.OyoTextView) bindings[2]
            , (com.lormevan.consumer.ui.view.OyoTextView) bindings[3]
            );
        this.container.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 exists, since there are no variables to track.
                mDirtyFlags = 1L;
        }
        requestRebind();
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
        // No observable fields are bound, so no change ever calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
