/*
 * Data binding class for a booking confirmation layout, with five views mapped by id into the base
 * binding's fields. The static table gives each id its slot in the bindings array. The constructor
 * casts each slot to its view type, passes the views to the base class, then tags the root and
 * marks everything dirty. No variables are bound, so executeBindings only clears the dirty flags
 * and field changes are ignored.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.bookingconfirmation.view.custom.BcpProgressShimmerView;
import com.lormevan.consumer.hotel_v2.view.custom.LoaderView;
import com.lormevan.consumer.sos.ui.SosButtonView;

public class HceWidgetsBinding extends BookingConfirmationBinding {

    // views for binding
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the bindings array. Index 0 has no id entry here and is
     * passed to the base as the second LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_hce_down_arrow, 1);
        sViewsWithIds.put(R.id.rv_hce_widgets, 2);
        sViewsWithIds.put(R.id.sos_hce_view, 3);
        sViewsWithIds.put(R.id.shimmer_hce_view, 4);
        sViewsWithIds.put(R.id.loader_hce_view, 5);
    }
    // variables
    public long mDirtyFlags = -1;

    public HceWidgetsBinding(
            DataBindingComponent bindingComponent, View root) {
        // 6 is the array size: the five id-mapped indices 1 to 5 plus index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public HceWidgetsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[0]
                , (LoaderView) bindings[5]
                , (RecyclerView) bindings[2]
                , (BcpProgressShimmerView) bindings[4]
                , (SosButtonView) bindings[3]
        );
        this.footerContainer.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit 0x1 before requesting a rebind, so hasPendingBindings
            // reports true until executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
        // Returns false because this binding has no observable fields to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole binding step, since no variable values are copied
            // into views.
            mDirtyFlags = 0;
        }
    }
}
