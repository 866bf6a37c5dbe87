/*
 * Binding for a filter row with a title, hotel count, checkbox, radio button and switch, and no
 * bound variables. sViewsWithIds gives each view id a slot in the array that mapBindings fills,
 * and the second constructor casts those slots into the superclass fields. The dirty flags only
 * track whether a rebind is pending, since executeBindings writes nothing to the views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.moengage.R;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoCheckBox;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoRadioButton;
import com.lormevan.consumer.ui.view.OyoSwitch;
import com.lormevan.consumer.ui.view.OyoTextView;

public class SortFilterBinding extends SearchFilterBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is left for the root layout, so mapBindings is asked for 6 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.lormevan.consumer.R.id.hotel_count, 2);
        sViewsWithIds.put(com.lormevan.consumer.R.id.filter_select_box, 3);
        sViewsWithIds.put(com.lormevan.consumer.R.id.radio_button, 4);
        sViewsWithIds.put(com.lormevan.consumer.R.id.toggle_switch, 5);
    }

    public SortFilterBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    public SortFilterBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(
                component,
                root,
                0,
                (OyoCheckBox) bindings[3],
                (OyoTextView) bindings[2],
                (OyoRadioButton) bindings[4],
                (OyoConstraintLayout) bindings[0],
                (IconTextView) bindings[1],
                (OyoSwitch) bindings[5]);
        // Set to -1 before invalidateAll, which replaces it with 1 and schedules a rebind.
        mDirtyFlags = -1L;
        // The layout's tag is cleared once its views have been found.
        constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public long mDirtyFlags;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * There are no observable fields, so field changes never request a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
