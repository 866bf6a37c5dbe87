/*
 * Data-binding class for a cart header layout with no bound expressions. It finds four views once
 * and hands them to BcpCartHeaderBinding, and its other methods only track whether a rebind is
 * pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.view.custom.SmartIconView;
import com.lormevan.consumer.ui.view.FlowLayout;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

public class ViewBcpCartHeaderBinding extends BcpCartHeaderBinding {


    public static final ViewDataBinding.IncludedLayouts includes = null;

    public static final SparseIntArray viewsWithIds;

    /**
     * Starts as all bits set, so the binding counts as dirty until executeBindings() clears it.
     */
    public long dirtyFlags = -1;

    static {
        // Maps each child view id to its slot in the bindings array; slot 0 is the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.siv_bcp_meals_cart_icon, 1);
        viewsWithIds.put(R.id.layout_bcp_meals_price_items_container, 2);
        viewsWithIds.put(R.id.tv_bcp_meals_done, 3);
    }

    public ViewBcpCartHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the number of slots: the root plus the three ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    public ViewBcpCartHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, so slot 2, the FlowLayout, comes
        // before slot 1, the SmartIconView.
        super(bindingComponent, root, 0, (OyoLinearLayout) bindings[0], (FlowLayout) bindings[2], (SmartIconView) bindings[1], (OyoTextView) bindings[3]);
        rootLayout.setTag(null);
        setRootTag(root);
        // Lowers dirtyFlags from the initial -1 to 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
