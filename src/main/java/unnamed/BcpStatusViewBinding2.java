/*
 * Data-binding implementation for a status view whose layout includes one nested layout,
 * bcp_anchor_view, held as titleContainer. The static tables map layout view ids to slots in a
 * 10-element bindings array, and the constructor casts those slots into the parent's fields. The
 * class binds no expressions of its own. mDirtyFlags only records whether a rebind is pending, and
 * invalidate, pending checks and execution are all passed on to the included binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.view.custom.SmartIconView;
import com.lormevan.consumer.ui.view.OyoTextView;

public class BcpStatusViewBinding2 extends BcpStatusViewBinding {
    /**
     * Root slot 0 includes bcp_anchor_view at slot 1. The size of 10 must match the count given to
     * mapBindings below.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(10);
    public static final SparseIntArray VIEW_ID_TO_INDEX;
    public long mDirtyFlags;

    static {
        INCLUDES.setIncludes(0, new String[]{"bcp_anchor_view"}, new int[]{1}, new int[]{R.layout.bcp_anchor_view});
        VIEW_ID_TO_INDEX = new SparseIntArray();
        VIEW_ID_TO_INDEX.put(R.id.layout_bcp_status_view, 2);
        VIEW_ID_TO_INDEX.put(R.id.guideline_bcp_status_centre, 3);
        VIEW_ID_TO_INDEX.put(R.id.tv_bcp_status_dates, 4);
        VIEW_ID_TO_INDEX.put(R.id.tv_bcp_status_dot, 5);
        VIEW_ID_TO_INDEX.put(R.id.tv_bcp_status_rooms, 6);
        VIEW_ID_TO_INDEX.put(R.id.tv_bcp_status_hotel_name, 7);
        VIEW_ID_TO_INDEX.put(R.id.iv_bcp_status_icon, 8);
        VIEW_ID_TO_INDEX.put(R.id.tv_bcp_status_amount, 9);
    }

    public BcpStatusViewBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an Object[10] using INCLUDES and VIEW_ID_TO_INDEX. The next
        // constructor relies on those exact positions.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_ID_TO_INDEX));
    }

    public BcpStatusViewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for the included binding, which
        // onFieldChange checks. Every cast depends on the slot numbers in the static block; for
        // example, slot 3 must be the guideline.
        super(bindingComponent, root, 1, (BcpAnchorViewBinding) bindings[1], (Guideline) bindings[3], (SmartIconView) bindings[8], (LinearLayout) bindings[0], (LinearLayout) bindings[2], (OyoTextView) bindings[9], (OyoTextView) bindings[4], (OyoTextView) bindings[5], (OyoTextView) bindings[7], (OyoTextView) bindings[6]);
        // -1 marks every bit dirty until invalidateAll narrows it to 2.
        this.mDirtyFlags = -1;
        // Links the included binding to this one so that it is rebound along with it.
        setContainedBinding(this.titleContainer);
        this.paddedContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 marks a full rebind. onChangeViewModel adds bit 1 for a change in the
            // included binding.
            this.mDirtyFlags = 2;
        }
        this.titleContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either this binding or the included one has any.
        return this.titleContainer.hasPendingBindings();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags before running the child means a change that arrives during
            // execution sets them again.
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.titleContainer);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed here.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((BcpAnchorViewBinding) object, fieldId);
    }

    public final boolean onChangeViewModel(BcpAnchorViewBinding binding, int fieldId) {
        // Only field id 0 sets the dirty bit. Returning true reports that a rebind is needed; any
        // other id returns false and changes nothing.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }
}
