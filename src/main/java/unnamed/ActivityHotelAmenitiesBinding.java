/*
 * Binds a layout whose root is a constraint layout and which has four views located by id. The
 * back button, header title, header anchor and widget list are passed to HotelAnchorBindingBase.
 * The static table gives each view id a slot in the array that mapBindings fills, and the second
 * constructor reads the views back out of those slots. The binding has no variables, so its
 * dirty-flag methods only track whether a rebind was requested.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.view.HeaderAnchorView;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public class ActivityHotelAmenitiesBinding
extends HotelAnchorBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set. The constructor's invalidateAll then replaces it with 1, and
     * executeBindings resets it to 0.
     */
    public long dirtyFlags = -1L;
    public final OyoConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray;
        sViewsWithIds = sparseIntArray = new SparseIntArray();
        // Slots 1 to 4 must match the indices the second constructor casts. Slot 0 is left for the
        // root layout, which is why mapBindings is asked for 5 entries.
        sparseIntArray.put(R.id.fha_back_button, 1);
        sparseIntArray.put(R.id.fha_header_title, 2);
        sparseIntArray.put(R.id.fha_header_anchor_view, 3);
        sparseIntArray.put(R.id.rv_fha_widget_list, 4);
    }

    public ActivityHotelAmenitiesBinding(DataBindingComponent lifecycleOwnerHolder, View view) {
        this(lifecycleOwnerHolder, view, ViewDataBinding.mapBindings(lifecycleOwnerHolder, view, 5, sIncludes, sViewsWithIds));
    }

    public ActivityHotelAmenitiesBinding(DataBindingComponent lifecycleOwnerHolder, View view, Object[] objectArray) {
        super(lifecycleOwnerHolder, view, 0, (SimpleIconView)objectArray[1], (HeaderAnchorView)objectArray[3], (OyoTextView)objectArray[2], (RecyclerView)objectArray[4]);
        this.rootLayout = (OyoConstraintLayout)objectArray[0];
        // Clearing the root's tag removes the layout marker that data binding left on it, before
        // setRootTag attaches this binding to the view.
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            long dirty = this.dirtyFlags;
            long clean = 0L;
            boolean pending = dirty != clean;
            return pending;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
