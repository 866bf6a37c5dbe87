/*
 * Data binding for a layout whose root is a ConstraintLayout holding two SmartIconViews and one
 * OyoTextView. mapBindings collects the views into an array by the id table, and the
 * three-argument constructor hands them to the base class. The binding has no variables, so the
 * dirty flag only tracks whether a rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.view.custom.SmartIconView;
import com.lormevan.consumer.ui.view.OyoTextView;

public class BcpManageWidgetBinding extends BcpManageItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout mboundView0;

    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    public long mDirtyFlags = -1;

    static {
        // Maps each child view id to its slot in the bindings array; slot 0 is always the root, so
        // the children take slots 1 to 3.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.smiv_bcp_manage_widget_image, 1);
        sparseIntArray.put(R.id.tv_bcp_manage_widget_title, 2);
        sparseIntArray.put(R.id.smiv_bcp_manage_widget_image_cta, 3);
    }

    public BcpManageWidgetBinding(DataBindingComponent bindingComponent, View view) {
        // The count of 4 is the root plus the three mapped ids; it must change whenever the id
        // table does.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound to expressions, so executing only clears the dirty flag.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public BcpManageWidgetBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The slot indexes must match sViewsWithIds: slots 1 and 3 are the icon views and slot 2
        // is the text view.
        super(bindingComponent, view, 0, (SmartIconView) bindings[1], (SmartIconView) bindings[3], (OyoTextView) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root's own tag is cleared, and then the root view is tagged for this binding.
        setRootTag(view);
        // Constructing the binding marks it dirty and schedules a first rebind.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a change is never handled here.
        return false;
    }
}
