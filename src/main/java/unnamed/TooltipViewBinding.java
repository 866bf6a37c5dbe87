/*
 * Binds a tooltip layout with one root to four views and observes no variables. The arrow,
 * description and cross icon are found by the ids in the static block at slots 1 to 3. Slot 0, the
 * ConstraintLayout, has no id entry and is found by its binding tag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.IconView;
import com.lormevan.consumer.ui.view.OyoTextView;

public class TooltipViewBinding extends ToolTipV3Binding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1; the constructor's invalidateAll sets it to 1 and schedules a rebind, and
     * executeBindings clears it, which hasPendingBindings reads under the same lock.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout tooltipLayout;

    static {
        sIncludes = null;

        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.arrow_middle_top, 1);
        sViewsWithIds.put(R.id.tooltip_description, 2);
        sViewsWithIds.put(R.id.cross_icon, 3);
    }

    public TooltipViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public TooltipViewBinding(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // The superclass takes arrow, cross icon, then description, so slot 3 goes before slot 2.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1],
          (IconView) bindings[3],
          (OyoTextView) bindings[2]);
        this.tooltipLayout = (ConstraintLayout) bindings[0];
        // Cleared because the binding tag was needed only to locate the view during mapping.
        this.tooltipLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
