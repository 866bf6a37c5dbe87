/*
 * Data-binding class for a layout with a ConstraintLayout root. It maps seven child view ids to
 * fixed slots in a bindings array and passes those views to the ListingBinding superclass. No
 * variables are bound, so mDirtyFlags is the only state: it starts at -1, invalidateAll sets it to
 * 1, executeBindings clears it to 0, and hasPendingBindings reports whether it is non-zero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.view.custom.SmartIconView;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

public class CouponHeaderBinding extends ListingBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;
    public final ConstraintLayout mRoot;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 0 is the root and the child ids take slots 1 to 7, which is why mapBindings in the
        // first constructor sizes the array to 8.
        sparseIntArray.put(R.id.coupon_header_tv, 1);
        sViewsWithIds.put(R.id.coupon_info_wrapper, 2);
        sViewsWithIds.put(R.id.icon_view, 3);
        sViewsWithIds.put(R.id.header_view_wrapper, 4);
        sViewsWithIds.put(R.id.title_tv, 5);
        sViewsWithIds.put(R.id.description_tv, 6);
        sViewsWithIds.put(R.id.more_tv, 7);
    }

    public CouponHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks bindings as pending; requestRebind then schedules an
            // executeBindings pass.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no variables to apply, executing bindings only clears the dirty flag.
            this.mDirtyFlags = 0;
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public CouponHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast relies on the slot numbers set in sViewsWithIds; e.g. slot 3 (icon_view) is
        // passed as the SmartIconView argument and slot 4 as the header ConstraintLayout.
        super(bindingComponent, root, 0, (OyoTextView) bindings[1], (OyoConstraintLayout) bindings[2], (OyoTextView) bindings[6], (ConstraintLayout) bindings[4], (SmartIconView) bindings[3], (OyoTextView) bindings[7], (OyoTextView) bindings[5]);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty from the start so the first rebind pass runs after
        // construction.
        invalidateAll();
    }
}
